/*
 * Describes a plan in detail: name in two languages, date string, status, type, baseOn and
 * useGradient codes, totals for calorie, distance and time, and an ordered list of PlanStepInfo
 * steps. Every field is a boxed or reference type, so each may be null until set. getSteps hands
 * back the stored list itself, so changes made through it show in this object.
 */
package com.x.fitness.servdatas;

import java.util.List;

public class PlanDetailInfo extends BaseInfo {

    private Integer baseOn;
    private String date;
    private String name;
    private String nameEng;
    private Integer status;
    /**
     * May be null when unset; check before iterating.
     */
    private List<PlanStepInfo> steps;
    /**
     * Totals are boxed Float and Integer, so unboxing an unset one throws NullPointerException.
     */
    private Float totalCalorie;
    private Float totalDistance;
    private Integer totalTime;
    private Integer type;
    /**
     * Stored as an Integer code, not a boolean.
     */
    private Integer useGradient;

    public Integer getBaseOn() {
        return baseOn;
    }

    public String getDate() {
        return date;
    }

    public String getName() {
        return name;
    }

    public String getNameEng() {
        return nameEng;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Returns the stored list, not a copy.
     */
    public List<PlanStepInfo> getSteps() {
        return steps;
    }

    public Float getTotalCalorie() {
        return totalCalorie;
    }

    public Float getTotalDistance() {
        return totalDistance;
    }

    public Integer getTotalTime() {
        return totalTime;
    }

    public Integer getType() {
        return type;
    }

    public Integer getUseGradient() {
        return useGradient;
    }

    public void setBaseOn(Integer baseOn) {
        this.baseOn = baseOn;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameEng(String nameEng) {
        this.nameEng = nameEng;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSteps(List<PlanStepInfo> steps) {
        this.steps = steps;
    }

    public void setTotalCalorie(Float totalCalorie) {
        this.totalCalorie = totalCalorie;
    }

    public void setTotalDistance(Float totalDistance) {
        this.totalDistance = totalDistance;
    }

    public void setTotalTime(Integer totalTime) {
        this.totalTime = totalTime;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUseGradient(Integer useGradient) {
        this.useGradient = useGradient;
    }
}
