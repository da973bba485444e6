/*
 * Describes one lesson's course step to download, with its local path and a need-to-download flag,
 * and lets it cross a Parcel. Parcelling carries the local path, lesson id and step info;
 * needDownload is not written, so a copy read back takes the field default of true.
 */
package com.x.fitness.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.x.fitness.servdatas.BaseInfo;
import com.x.fitness.servdatas.CourseStepInfo;

/**
 * 下载课程数据信息
 */
public class DownloadCourseInfo extends BaseInfo implements Parcelable {
    private String localPath;
    /**
     * Boxed Boolean: null when a caller passes null, true when no constructor sets it.
     */
    private Boolean needDownload = true;
    private CourseStepInfo courseStepInfo;
    private Integer lessonId;

    public CourseStepInfo getCourseStepInfo() {
        return courseStepInfo;
    }

    public void setCourseStepInfo(CourseStepInfo courseStepInfo) {
        this.courseStepInfo = courseStepInfo;
    }

    /**
     * The int lesson id is boxed into the Integer field.
     */
    public DownloadCourseInfo(int lessonId, String localPath, Boolean needDownload, CourseStepInfo courseStepInfo) {
        this.localPath = localPath;
        this.needDownload = needDownload;
        this.courseStepInfo = courseStepInfo;
        this.lessonId = lessonId;
    }

    public Integer getLessonId() {
        return lessonId;
    }

    public void setLessonId(Integer lessonId) {
        this.lessonId = lessonId;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public Boolean getNeedDownload() {
        return needDownload;
    }

    public void setNeedDownload(Boolean needDownload) {
        this.needDownload = needDownload;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(localPath);
        // writeInt unboxes lessonId, so it must be non-null when parcelling.
        parcel.writeInt(lessonId);
        parcel.writeParcelable(courseStepInfo, i);
    }

    public static final Parcelable.Creator<DownloadCourseInfo> CREATOR = new Parcelable.Creator() {
        @Override
        public DownloadCourseInfo createFromParcel(Parcel parcel) {
            return new DownloadCourseInfo(parcel);
        }

        @Override
        public DownloadCourseInfo[] newArray(int size) {
            return new DownloadCourseInfo[size];
        }
    };

    /**
     * Reads in write order: path, lesson id, then step info, using CourseStepInfo's class loader.
     */
    private DownloadCourseInfo(Parcel parcel) {
        localPath = parcel.readString();
        lessonId = parcel.readInt();
        courseStepInfo = parcel.readParcelable(CourseStepInfo.class.getClassLoader());
    }
}
