/*
 * Describes one course with names and descriptions in two languages, counts, duration, calorie and
 * cover images. It also carries learned, which starts as false, and trainedActions, which starts
 * as null. Numeric fields are boxed and stay null when unset, and toString builds a log line from
 * a subset of the fields.
 */
package com.x.fitness.servdatas;

import androidx.annotation.NonNull;

import app.util.StringUtils;

import java.util.List;

/**
 *  CourseInfo (课程)
 */
public class CourseInfo extends BaseInfo {
    private String id;
    private String nameEng; // 课程英文名
    private String name; // 课程名
    private Integer type; // 训练类型
    private Integer level; // 训练等级
    private Integer duration; // 课程时长
    private Integer lessons; // 教案数量
    private Integer learnCount; // 学习人数
    private Integer calorie; // 课程总消耗卡路里
    private String info; // 课程简介
    private String infoEng; // 课程简介(英文)
    /**
     * The setter stores the given list reference and the getter returns the same one, so edits
     * made through either side appear in this object.
     */
    private List<String> covers; // 课程封面图
    private String remarks; // 备注
    /**
     * Starts as false, but the setter accepts null, so code that unboxes it has to allow for null.
     */
    private Boolean learned = false; // 标记课程是否已学习
    /**
     * Held as a single string rather than a list.
     */
    private String trainedActions = null; // 已训练的课程动作

    public Integer getCalorie() {
        return calorie;
    }

    public List<String> getCovers() {
        return covers;
    }

    public Integer getDuration() {
        return duration;
    }

    public String getId() {
        return id;
    }

    public String getInfo() {
        return info;
    }

    public String getInfoEng() {
        return infoEng;
    }

    public Integer getLearnCount() {
        return learnCount;
    }

    public Boolean getLearned() {
        return learned;
    }

    public Integer getLessons() {
        return lessons;
    }

    public Integer getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getNameEng() {
        return nameEng;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getTrainedActions() {
        return trainedActions;
    }

    public Integer getType() {
        return type;
    }

    public void setCalorie(Integer calorie) {
        this.calorie = calorie;
    }

    public void setCovers(List<String> covers) {
        this.covers = covers;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setInfoEng(String infoEng) {
        this.infoEng = infoEng;
    }

    public void setLearnCount(Integer learnCount) {
        this.learnCount = learnCount;
    }

    public void setLearned(Boolean learned) {
        this.learned = learned;
    }

    public void setLessons(Integer lessons) {
        this.lessons = lessons;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameEng(String nameEng) {
        this.nameEng = nameEng;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setTrainedActions(String trainedActions) {
        this.trainedActions = trainedActions;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    @NonNull
    @Override
    public String toString() {
        // Leaves out nameEng, infoEng, calorie and trainedActions. covers prints through the
        // list's own toString, and a null boxed number or learned prints as the text null.
        StringBuilder sb = StringUtils.newBuilder("CourseInfo{id=");
        sb.append(id);
        sb.append(", name='");
        StringUtils.appendAll(sb, name, '\'', ", type=");
        sb.append(type);
        sb.append(", level=");
        sb.append(level);
        sb.append(", duration=");
        sb.append(duration);
        sb.append(", lessons=");
        sb.append(lessons);
        sb.append(", learnCount=");
        sb.append(learnCount);
        sb.append(", info='");
        StringUtils.appendAll(sb, info, '\'', ", covers=");
        sb.append(covers);
        sb.append('\'');
        sb.append(", remarks='");
        StringUtils.appendAll(sb, remarks, '\'', ", learned='");
        return sb.append(learned).append('\'').append('}').toString();
    }
}
