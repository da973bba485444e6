/*
 * Holds one process-wide list of DownloadCourseInfo entries, reached through getInstance, which
 * creates the instance lazily with a null check, a class lock and a second null check. The list
 * reference is final, but callers add, read and clear its contents directly.
 */
package b.i.a.download;

import com.x.fitness.entities.DownloadCourseInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 已下载课程的缓存类
 */
public class DownloadedCourseCache {

    public final List<DownloadCourseInfo> courses;

    public DownloadedCourseCache() {
        courses = new ArrayList<>();
    }

    public static DownloadedCourseCache instance;
    public static DownloadedCourseCache getInstance() {
        if (instance == null) {
            synchronized (DownloadedCourseCache.class) {
                if(instance == null) {
                    instance = new DownloadedCourseCache();
                }
            }
        }
        return instance;
    }

    /*清空原缓存*/
    public void clearCourses() {
        // Clearing an already empty list is skipped; the result is the same either way.
        if (courses.size() > 0) {
            courses.clear();
        }
    }
}
