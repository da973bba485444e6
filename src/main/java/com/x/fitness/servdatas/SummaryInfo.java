/*
 * Holds an aggregated training summary as plain fields whose setters store values unchanged and
 * whose getters return them, plus the list of individual records the totals cover.
 */
package com.x.fitness.servdatas;

import androidx.annotation.NonNull;

import java.util.List;

public class SummaryInfo extends BaseInfo {

    private Integer duration;       // 时长
    private Integer calorie;        // 热量
    private Integer times;          // 训练次数
    private Integer continuousDays; // 连续天数
    private Integer totalDays;      // 总天数
    /**
     * Per-record entries; the getter returns this same list object, so changes made through it
     * show up in this summary.
     */
    private List<RecordInfo> list;

    public Integer getCalorie() {
        return calorie;
    }

    public Integer getContinuousDays() {
        return continuousDays;
    }

    public Integer getDuration() {
        return duration;
    }

    public List<RecordInfo> getList() {
        return list;
    }

    public Integer getTimes() {
        return times;
    }

    public Integer getTotalDays() {
        return totalDays;
    }

    public void setCalorie(Integer calorie) {
        this.calorie = calorie;
    }

    public void setContinuousDays(Integer continuousDays) {
        this.continuousDays = continuousDays;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setList(List<RecordInfo> list) {
        this.list = list;
    }

    public void setTimes(Integer times) {
        this.times = times;
    }

    public void setTotalDays(Integer totalDays) {
        this.totalDays = totalDays;
    }

    @NonNull
    @Override
    public String toString() {
        // Leaves list out, so the text shows only the five totals; any total never set prints as
        // null.
        return "SummaryInfo{" +
                "duration=" + duration +
                ", calorie=" + calorie +
                ", times=" + times +
                ", continuousDays=" + continuousDays +
                ", totalDays=" + totalDays +
                '}';
    }
}
