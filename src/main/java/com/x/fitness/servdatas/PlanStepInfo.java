/*
 * One step of a plan, used as the element type of PlanDetailInfo's steps list: id, start distance
 * and start time, gradient, method id, duration, speed and day index. Every field is boxed and
 * stays null until set. The class keeps no order or range rules between steps; callers must handle
 * them.
 */
package com.x.fitness.servdatas;

public class PlanStepInfo extends BaseInfo {

    private String id;
    private Integer beginDistance;
    private Integer beginTime;
    private Integer gradient;
    private Integer methodId;
    private Integer duration;
    /**
     * The only Float field; the rest are Integers, so unbox each only after a null check.
     */
    private Float speed;
    /**
     * Stored as given; nothing checks its range.
     */
    private Integer dayIndex;

    public Integer getBeginDistance() {
        return beginDistance;
    }

    public Integer getBeginTime() {
        return beginTime;
    }

    public Integer getDayIndex() {
        return dayIndex;
    }

    public Integer getDuration() {
        return duration;
    }

    public Integer getGradient() {
        return gradient;
    }

    public String getId() {
        return id;
    }

    public Integer getMethodId() {
        return methodId;
    }

    public Float getSpeed() {
        return speed;
    }

    public void setBeginDistance(Integer beginDistance) {
        this.beginDistance = beginDistance;
    }

    public void setBeginTime(Integer beginTime) {
        this.beginTime = beginTime;
    }

    public void setDayIndex(Integer dayIndex) {
        this.dayIndex = dayIndex;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setGradient(Integer gradient) {
        this.gradient = gradient;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMethodId(Integer methodId) {
        this.methodId = methodId;
    }

    public void setSpeed(Float speed) {
        this.speed = speed;
    }
}
