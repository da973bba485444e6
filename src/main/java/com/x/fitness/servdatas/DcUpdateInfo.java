/*
 * Carries one app update record: update id and mode, app type, name, download URL, MD5 text, size,
 * package, version name and code, info and remarks. The class only stores these values; it does
 * not download, hash or compare versions. Every field is a boxed or reference type, so any field
 * may be null until set. toString lists all twelve fields for logging.
 */
package com.x.fitness.servdatas;

import androidx.annotation.NonNull;

public class DcUpdateInfo extends BaseInfo {

    private Integer appUpdateId;
    private Integer appUpdateMode;
    private Integer appTypeId;
    private String appName;	//应用名称
    private String appUrl;	//应用地址
    /**
     * Kept as the text received; nothing here computes or checks a digest against it.
     */
    private String appMd5;
    /**
     * Boxed Integer, so it is null when absent; the unit is not fixed by this class.
     */
    private Integer appSize;
    private String appPackage;
    private String appVersionName;
    /**
     * Boxed Integer: compare with equals or unbox only after a null check, since == on Integers
     * compares references outside the small cached range.
     */
    private Integer appVersionCode;
    private String appInfo;
    private String remarks;

    public String getAppInfo() {
        return appInfo;
    }

    public String getAppMd5() {
        return appMd5;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public Integer getAppSize() {
        return appSize;
    }

    public Integer getAppTypeId() {
        return appTypeId;
    }

    public Integer getAppUpdateId() {
        return appUpdateId;
    }

    public Integer getAppUpdateMode() {
        return appUpdateMode;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public Integer getAppVersionCode() {
        return appVersionCode;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setAppInfo(String appInfo) {
        this.appInfo = appInfo;
    }

    public void setAppMd5(String appMd5) {
        this.appMd5 = appMd5;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public void setAppSize(Integer appSize) {
        this.appSize = appSize;
    }

    public void setAppTypeId(Integer appTypeId) {
        this.appTypeId = appTypeId;
    }

    public void setAppUpdateId(Integer appUpdateId) {
        this.appUpdateId = appUpdateId;
    }

    public void setAppUpdateMode(Integer appUpdateMode) {
        this.appUpdateMode = appUpdateMode;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public void setAppVersionCode(Integer appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    @NonNull
    @Override
    public String toString() {
        // Output is labelled AppUpdateInfo, not DcUpdateInfo, so look for that label in logs; null
        // fields print as the word null.
        return "AppUpdateInfo{" +
                "appUpdateId=" + appUpdateId +
                ", appUpdateMode=" + appUpdateMode +
                ", appTypeId=" + appTypeId +
                ", appName='" + appName + '\'' +
                ", appUrl='" + appUrl + '\'' +
                ", appMd5='" + appMd5 + '\'' +
                ", appSize=" + appSize +
                ", appPackage='" + appPackage + '\'' +
                ", appVersionName='" + appVersionName + '\'' +
                ", appVersionCode=" + appVersionCode +
                ", appInfo='" + appInfo + '\'' +
                ", remarks='" + remarks + '\'' +
                '}';
    }
}
