/*
 * Describes one medal for a user: record id, user id, medal id and type, names in two languages,
 * image URL, remarks, progress, creation time and a has flag. Boxed fields stay null until set,
 * while has is a primitive boolean that defaults to false. toString leaves out id, userId and
 * medalNameEng.
 */
package com.x.fitness.servdatas;

import androidx.annotation.NonNull;

public class MedalInfo extends BaseInfo {

    /**
     * id and userId are strings, while medalId is an Integer; these are separate keys.
     */
    private String id;
    private String userId;
    private Integer medalId;
    private Integer medalType;
    private String medalName;
    private String medalNameEng;
    private String medalUrl;
    private String remarks;
    private Integer progress;
    /**
     * Boxed Long; its time unit is not fixed by this class.
     */
    private Long createTime;
    /**
     * Primitive, so a record that never sets it reads false; its getter is isHas, not getHas.
     */
    private boolean has;

    public Long getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public Integer getMedalId() {
        return medalId;
    }

    public String getMedalName() {
        return medalName;
    }

    public String getMedalNameEng() {
        return medalNameEng;
    }

    public Integer getMedalType() {
        return medalType;
    }

    public String getMedalUrl() {
        return medalUrl;
    }

    public Integer getProgress() {
        return progress;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isHas() {
        return has;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setHas(boolean has) {
        this.has = has;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMedalId(Integer medalId) {
        this.medalId = medalId;
    }

    public void setMedalName(String medalName) {
        this.medalName = medalName;
    }

    public void setMedalNameEng(String medalNameEng) {
        this.medalNameEng = medalNameEng;
    }

    public void setMedalType(Integer medalType) {
        this.medalType = medalType;
    }

    public void setMedalUrl(String medalUrl) {
        this.medalUrl = medalUrl;
    }

    public void setProgress(Integer progress) {
        this.progress = progress;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @NonNull
    @Override
    public String toString() {
        // progress and createTime are wrapped in quotes in the output, so an unset value prints as
        // 'null'.
        return "MedalInfo{" +
                "medalId=" + medalId +
                ", medalType=" + medalType +
                ", medalName='" + medalName + '\'' +
                ", medalUrl='" + medalUrl + '\'' +
                ", remarks='" + remarks + '\'' +
                ", progress='" + progress + '\'' +
                ", createTime='" + createTime + '\'' +
                ", has=" + has +
                '}';
    }
}
