/*
 * Holds one step of a course (step index, names in two languages, planned and real duration,
 * preview and video URLs) and can be passed between Android components through a Parcel. The
 * CREATOR calls the private Parcel constructor, which must read fields in exactly the order
 * writeToParcel writes them. realDuration is not part of the parcel, so a copy read back from a
 * Parcel has it null.
 */
package com.x.fitness.servdatas;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseStepInfo extends BaseInfo implements Parcelable {

    private Integer step;
    private String name;
    private String nameEng;
    private Integer duration;
    /**
     * Only field that writeToParcel leaves out, so it is lost whenever the object crosses a
     * Parcel.
     */
    private Integer realDuration;
    private String previewUrl;
    private String videoUrl;
    private String videoUrlEng;


    public Integer getDuration() {
        return duration;
    }

    public String getName() {
        return name;
    }

    public String getNameEng() {
        return nameEng;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public Integer getRealDuration() {
        return realDuration;
    }

    public Integer getStep() {
        return step;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoUrlEng() {
        return videoUrlEng;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameEng(String nameEng) {
        this.nameEng = nameEng;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public void setRealDuration(Integer realDuration) {
        this.realDuration = realDuration;
    }

    public void setStep(Integer step) {
        this.step = step;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVideoUrlEng(String videoUrlEng) {
        this.videoUrlEng = videoUrlEng;
    }

    public static final Parcelable.Creator<CourseStepInfo> CREATOR = new Parcelable.Creator<CourseStepInfo>() {
        // 实现从source中创建出类的实例的功能
        @Override
        public CourseStepInfo createFromParcel(Parcel in) {
            return new CourseStepInfo(in);
        }
        // 创建指定长度的原始对象数组
        @Override
        public CourseStepInfo[] newArray(int size) {
            return new CourseStepInfo[size];
        }
    };

    // 将对象内容写入 Parcel，实现序列化功能（realDuration 不写入）
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // step and duration must be non-null here, because writeInt unboxes them and a null
        // Integer throws NullPointerException.
        out.writeInt(step);
        out.writeString(name);
        out.writeString(nameEng);
        out.writeInt(duration);
        out.writeString(previewUrl);
        out.writeString(videoUrl);
        out.writeString(videoUrlEng);
    }

    //使用Parcel时要提供CREATOR成员，且一定要被初始化
    private CourseStepInfo(Parcel in)
    {
        // Read order must match the write order field for field (int, string, string, int, string,
        // string, string), or every later field gets the wrong bytes.
        step = in.readInt();
        name = in.readString();
        nameEng = in.readString();
        duration = in.readInt();
        previewUrl = in.readString();
        videoUrl = in.readString();
        videoUrlEng = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

}
