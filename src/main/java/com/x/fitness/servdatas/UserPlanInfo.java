/*
 * Describes one plan as a user has joined it: the plan's own totals, the user's accumulated
 * progress in it, its date range, its sub-course list and its cover images. Fields are set and
 * read through plain accessors with no validation or derived values, so for example addUpTime is
 * never computed from detail here; whatever fills the object decides how these totals relate.
 */
package com.x.fitness.servdatas;

import java.util.List;

public class UserPlanInfo extends BaseInfo {

    /**
     * id and planId are separate strings; this class does not link one to the other.
     */
    private String id;              // id
    private String planId;          // 课程id
    private String name;            // 课程名称
    private String nameEng;         // 课程名称 英文
    private Integer days;           // 总天数
    private Integer time;           // 时长
    /**
     * Distance and calorie figures are boxed Float while time and day counts are boxed Integer;
     * each is null until set, and unboxing a null throws NullPointerException.
     */
    private Float calorie;          // 热量
    private Float distance;         // 距离
    private Integer ability;
    private Integer aim;            // 目标
    private Integer status;         // 状态
    /**
     * addDays is stored independently of days; no check keeps it at or below the plan's total.
     */
    private Integer addDays;        // 加入的天数
    private Float addUpDistance;    // 累计加入距离
    private Float addUpCalorie;     // 累计加入热量
    private Integer addUpTime;      // 累计加入时间
    /**
     * Both dates are plain strings; endDate stays null until set, and nothing here checks that it
     * falls after beginDate.
     */
    private String beginDate;       // 开始时间
    private String endDate;         // 完成时间
    /**
     * Both list getters return the stored list itself, so a caller that adds to or clears it
     * changes this object.
     */
    private List<PlanDetailInfo> detail; // 子课程列表
    private List<String> coverUrls; // 封面

    public Integer getAbility() {
        return ability;
    }

    public Integer getAddDays() {
        return addDays;
    }

    public Float getAddUpCalorie() {
        return addUpCalorie;
    }

    public Float getAddUpDistance() {
        return addUpDistance;
    }

    public Integer getAddUpTime() {
        return addUpTime;
    }

    public Integer getAim() {
        return aim;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public Float getCalorie() {
        return calorie;
    }

    public List<String> getCoverUrls() {
        return coverUrls;
    }

    public Integer getDays() {
        return days;
    }

    public List<PlanDetailInfo> getDetail() {
        return detail;
    }

    public Float getDistance() {
        return distance;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNameEng() {
        return nameEng;
    }

    public String getPlanId() {
        return planId;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getTime() {
        return time;
    }

    public void setAbility(Integer ability) {
        this.ability = ability;
    }

    public void setAddDays(Integer addDays) {
        this.addDays = addDays;
    }

    public void setAddUpCalorie(Float addUpCalorie) {
        this.addUpCalorie = addUpCalorie;
    }

    public void setAddUpDistance(Float addUpDistance) {
        this.addUpDistance = addUpDistance;
    }

    public void setAddUpTime(Integer addUpTime) {
        this.addUpTime = addUpTime;
    }

    public void setAim(Integer aim) {
        this.aim = aim;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setCalorie(Float calorie) {
        this.calorie = calorie;
    }

    public void setCoverUrls(List<String> coverUrls) {
        this.coverUrls = coverUrls;
    }

    public void setDays(Integer days) {
        this.days = days;
    }

    public void setDetail(List<PlanDetailInfo> detail) {
        this.detail = detail;
    }

    public void setDistance(Float distance) {
        this.distance = distance;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameEng(String nameEng) {
        this.nameEng = nameEng;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    /**
     * Stores any integer; this class defines no set of allowed status values.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTime(Integer time) {
        this.time = time;
    }
}
