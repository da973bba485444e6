/*
 * Read-only server record of a scene video: id, name and description, each with an English
 * counterpart, an image URL, and a video URL in two versions. No field has a setter here, so
 * values are filled from outside this class, and any value never filled reads as null.
 */
package com.x.fitness.servdatas;

/**
 * 实景视频
 */
public class SceneInfo extends BaseInfo {
    private String id;
    private String name;
    private String nameEng;
    private String info;
    private String infoEng;
    private String imgUrl;
    private String videoUrl;
    private String videoUrlEng;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNameEng() {
        return nameEng;
    }

    public String getInfo() {
        return info;
    }

    public String getInfoEng() {
        return infoEng;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoUrlEng() {
        return videoUrlEng;
    }
}
