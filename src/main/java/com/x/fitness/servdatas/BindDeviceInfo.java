/*
 * Holds one device bound to a user as plain fields with getters and setters, plus a toString for
 * logs. Every field is an object reference and starts as null.
 */
package com.x.fitness.servdatas;

import androidx.annotation.NonNull;

import app.util.StringUtils;

/**
 * 绑定的设备状态
 */
public class BindDeviceInfo extends BaseInfo {
    private String id;
    private String userId;
    private String mac; //无默认值
    private String name;
    /**
     * Boxed, so an unset type stays null rather than 0.
     */
    private Integer type;
    private String lastOnlineTime; //无默认值
    private String firmwareVersion; //无默认值
    private String remarks;
    private String createTime;
    private String updateTime;

    public String getCreateTime() {
        return createTime;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public String getId() {
        return id;
    }

    public String getLastOnlineTime() {
        return lastOnlineTime;
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }

    public String getRemarks() {
        return remarks;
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

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastOnlineTime(String lastOnlineTime) {
        this.lastOnlineTime = lastOnlineTime;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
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

    @NonNull
    @Override
    public String toString() {
        // The output labels differ from the field names: name prints as deviceName, type as
        // deviceType, lastOnlineTime as lastConnTime and firmwareVersion as firmware. remarks,
        // createTime and updateTime are left out, and a null field appended directly prints as the
        // text null.
        StringBuilder sb = StringUtils.newBuilder("BindDeviceInfo{id=");
        sb.append(id);
        sb.append(", userId='");
        StringUtils.appendAll(sb, userId, '\'', ", mac='");
        StringUtils.appendAll(sb, mac, '\'', ", deviceName='");
        StringUtils.appendAll(sb, name, '\'', ", deviceType='");
        sb.append(type);
        sb.append('\'');
        sb.append(", lastConnTime=");
        StringUtils.appendAll(sb, lastOnlineTime, '\'', ", firmware='");
        return sb.append(firmwareVersion).append('\'').append('}').toString();
    }
}
