/*
 * Read-only server record of an exercise program: an id, names in two languages, a cover string,
 * distance, duration and calorie figures, and a type. The number fields are Integer, so a value
 * never filled reads as null, and unboxing it into an int throws NullPointerException.
 */
package com.x.fitness.servdatas;

/**
 * 运动程序; cover holds comma-separated image URLs
 */
public class ProgramInfo extends BaseInfo {
    private String id;
    private String name;
    private String nameEng;
    private String cover;
    private Integer distance;
    private Integer duration;
    private Integer calorie;
    private Integer type;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNameEng() {
        return nameEng;
    }

    public String getCover() {
        return cover;
    }

    public Integer getDistance() {
        return distance;
    }

    public Integer getDuration() {
        return duration;
    }

    public Integer getCalorie() {
        return calorie;
    }

    public Integer getType() {
        return type;
    }
}
