/*
 * Describes one scene to download with its local path and a need-to-download flag, and lets it
 * cross a Parcel. The scene goes through Java serialization rather than as a Parcelable, which
 * relies on SceneInfo being Serializable; needDownload is not written and reads back as true.
 */
package com.x.fitness.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.x.fitness.servdatas.BaseInfo;
import com.x.fitness.servdatas.SceneInfo;

/**
 * 下载场景数据信息
 */
public class DownloadSceneInfo extends BaseInfo implements Parcelable {
    private String localPath;
    /**
     * Boxed Boolean: null when a caller passes null, true for a copy rebuilt from a Parcel.
     */
    private Boolean needDownload = true;
    private SceneInfo sceneInfo;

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

    public SceneInfo getSceneInfo() {
        return sceneInfo;
    }

    public void setSceneInfo(SceneInfo sceneInfo) {
        this.sceneInfo = sceneInfo;
    }

    public DownloadSceneInfo(String localPath, Boolean needDownload, SceneInfo sceneInfo) {
        this.localPath = localPath;
        this.needDownload = needDownload;
        this.sceneInfo = sceneInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(localPath);
        // Order must match the parcel constructor: path first, then the serialized scene.
        parcel.writeSerializable(sceneInfo);
    }

    public static final Parcelable.Creator<DownloadSceneInfo> CREATOR = new Parcelable.Creator() {
        @Override
        public DownloadSceneInfo createFromParcel(Parcel parcel) {
            return new DownloadSceneInfo(parcel);
        }

        @Override
        public DownloadSceneInfo[] newArray(int size) {
            return new DownloadSceneInfo[size];
        }
    };

    private DownloadSceneInfo(Parcel parcel) {
        localPath = parcel.readString();
        // The cast assumes the object was written by writeToParcel above; a null scene reads back
        // as null.
        sceneInfo = (SceneInfo) parcel.readSerializable();
    }
}
