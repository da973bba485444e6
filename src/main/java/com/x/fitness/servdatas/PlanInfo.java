/*
 * Describes a training plan: id, names in two languages, sort key, cover and detail images, types
 * text, days, count, time, distance, calorie, remarks, create and update times, a joined flag and
 * a userPlanId. Images come both as single strings (cover, detailImg, detailImgEng) and as URL
 * lists, and the setters never derive one form from the other. Apart from joined, which defaults
 * to false, fields stay null until set. List getters return the stored lists, so edits through
 * them change this object.
 */
package com.x.fitness.servdatas;

import java.util.List;

public class PlanInfo extends BaseInfo {

    private String id;
    private String name;
    private String nameEng;
    private Integer sort;
    /**
     * Set independently of coverUrls; nothing keeps the two consistent.
     */
    private String cover;
    private List<String> coverUrls;
    /**
     * detailImg and detailImgEng are single strings, while detailUrls and detailEngUrls below are
     * lists; each pair is set separately.
     */
    private String detailImg;
    private String detailImgEng;
    private List<String> detailUrls;
    private List<String> detailEngUrls;
    /**
     * Held as one string; this class does not split or parse it.
     */
    private String types;
    private Integer days;
    private Integer count;
    private Integer time;
    /**
     * distance is a Float while calorie is an Integer; unboxing either when unset throws
     * NullPointerException.
     */
    private Float distance;
    private Integer calorie;
    private String remarks;
    /**
     * createTime and updateTime are boxed Longs that this class never compares or checks.
     */
    private Long createTime;
    private Long updateTime;
    /**
     * Primitive, so it reads false when absent; userPlanId is set on its own and nothing ties it
     * to this flag.
     */
    private boolean joined;
    private String userPlanId;

    public Integer getCalorie() {
        return calorie;
    }

    public Integer getCount() {
        return count;
    }

    public String getCover() {
        return cover;
    }

    /**
     * Returns the stored list reference; coverUrls, detailUrls and detailEngUrls may each be null.
     */
    public List<String> getCoverUrls() {
        return coverUrls;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Integer getDays() {
        return days;
    }

    public List<String> getDetailEngUrls() {
        return detailEngUrls;
    }

    public String getDetailImg() {
        return detailImg;
    }

    public String getDetailImgEng() {
        return detailImgEng;
    }

    public List<String> getDetailUrls() {
        return detailUrls;
    }

    public Float getDistance() {
        return distance;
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

    public String getRemarks() {
        return remarks;
    }

    public Integer getSort() {
        return sort;
    }

    public Integer getTime() {
        return time;
    }

    public String getTypes() {
        return types;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public String getUserPlanId() {
        return userPlanId;
    }

    public boolean isJoined() {
        return joined;
    }

    public void setCalorie(Integer calorie) {
        this.calorie = calorie;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCoverUrls(List<String> coverUrls) {
        this.coverUrls = coverUrls;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setDays(Integer days) {
        this.days = days;
    }

    public void setDetailEngUrls(List<String> detailEngUrls) {
        this.detailEngUrls = detailEngUrls;
    }

    public void setDetailImg(String detailImg) {
        this.detailImg = detailImg;
    }

    public void setDetailImgEng(String detailImgEng) {
        this.detailImgEng = detailImgEng;
    }

    public void setDetailUrls(List<String> detailUrls) {
        this.detailUrls = detailUrls;
    }

    public void setDistance(Float distance) {
        this.distance = distance;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJoined(boolean joined) {
        this.joined = joined;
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

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public void setTime(Integer time) {
        this.time = time;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserPlanId(String userPlanId) {
        this.userPlanId = userPlanId;
    }
}
