/*
 * Holds one exercise summary record: an id, a user id, a type code, totals for count, duration,
 * calories, sets, distance and work, and date, create and update strings. The no-argument
 * constructor leaves everything null. RecordInfo(type) sets the type and zeroes every numeric
 * total, so those totals can be read or added to without unboxing a null. None of the date strings
 * are parsed here.
 */
package com.x.fitness.servdatas;

import androidx.annotation.NonNull;

/**
 * 记录
 */
public class RecordInfo extends BaseInfo {

    private String userId; //用户id

    private String id; //记录id

    private Integer number; //运动次数/跳绳数

    private Integer duration; //运动时长

    private Integer calorie; //卡路里

    /**
     * Held as a String and never parsed or checked in this class.
     */
    private String date; //时间戳

    private Integer type; //运动模式

    private Integer times; //组数

    private Integer distance; //里程

    private Integer work;// 功

    /**
     * The explicit null matches the default a field would get anyway; dateStr and remarks stay
     * null until their setters run.
     */
    private String dateStr = null;

    private String remarks = null;

    private String createTime;

    private String updateTime;

    public RecordInfo() {
    }

    /**
     * Zeroes number, duration, calorie, times, distance and work, leaving id, userId, date,
     * dateStr, remarks, createTime and updateTime null. For example, new RecordInfo(3) yields
     * getCalorie() == 0 and getId() == null.
     */
    public RecordInfo(Integer type) {
        this.type = type;
        this.number = 0;
        this.duration = 0;
        this.calorie = 0;
        this.times = 0;
        this.distance = 0;
        this.work = 0;
    }

    public Integer getCalorie() {
        return calorie;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDate() {
        return date;
    }

    public String getDateStr() {
        return dateStr;
    }

    public Integer getDistance() {
        return distance;
    }

    public Integer getDuration() {
        return duration;
    }

    public String getId() {
        return id;
    }

    public Integer getNumber() {
        return number;
    }

    public String getRemarks() {
        return remarks;
    }

    public Integer getTimes() {
        return times;
    }

    public Integer getType() {
        return type;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public Integer getWork() {
        return work;
    }

    public void setCalorie(Integer calorie) {
        this.calorie = calorie;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setTimes(Integer times) {
        this.times = times;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWork(Integer work) {
        this.work = work;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints id, userId, number, duration, calorie, times, dateStr, type and createTime. date,
        // distance, work, remarks and updateTime are left out of the text.
        final StringBuilder sb = new StringBuilder("RecordInfo{");
        sb.append("id='").append(id).append('\'');
        sb.append(", userId='").append(userId).append('\'');
        sb.append(", number=").append(number);
        sb.append(", duration=").append(duration);
        sb.append(", calorie=").append(calorie);
        sb.append(", times=").append(times);
        sb.append(", dateStr='").append(dateStr).append('\'');
        // type is wrapped in single quotes although it is an Integer, so it shows as type='3', and
        // a null type as type='null'.
        sb.append(", type='").append(type).append('\'');
        sb.append(", createTime='").append(createTime).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
