/*
 * Stores everything needed to start a session and acts on a confirm-or-cancel choice. Confirming
 * passes every stored argument to the controller's launchSession. Cancelling clears the
 * downloaded-course cache, but only when a course is present and the session's mode type is 7.
 */
package app.bluetooth.callback;

import android.content.Context;

import com.x.fitness.entities.DownloadSceneInfo;
import com.x.fitness.servdatas.CourseInfo;

import b.i.a.callback.SimpleActionListener;
import b.i.a.download.DownloadedCourseCache;

import java.util.List;

public class CourseDownloadTask implements SimpleActionListener {
    public final SportsController downloadManager;
    public final CourseInfo course;
    public final SportsMode session;
    public final Context context;
    public final DownloadSceneInfo sceneInfo;
    public final List entries;
    public final String label;
    public final List extras;

    public CourseDownloadTask(
            SportsController downloadManager,
            CourseInfo course,
            SportsMode session,
            Context context,
            DownloadSceneInfo sceneInfo,
            List entries,
            String label,
            List extras
    ) {
        this.downloadManager = downloadManager;
        this.course = course;
        this.session = session;
        this.context = context;
        this.sceneInfo = sceneInfo;
        this.entries = entries;
        this.label = label;
        this.extras = extras;
    }


    @Override
    public void onConfirm() {
        // Arguments go out in the order the constructor stored them, so any change to
        // launchSession's parameter order must be matched here.
        this.downloadManager.launchSession(this.context, this.session, this.course, this.sceneInfo, this.entries, this.label, this.extras);
    }

    @Override
    public void onCancel() {
        CourseInfo course = this.course;
        // The session is dereferenced only after the course is known to be non-null, so a null
        // course skips it entirely.
        if(course != null && this.session.getModeType() == 7) {
            DownloadedCourseCache.getInstance().clearCourses();
        }
    }
}
