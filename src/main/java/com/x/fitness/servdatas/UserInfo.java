/*
 * Carries one user's profile: identity keys, contact and social ids, body measurements and record
 * timestamps. Every setter stores its argument as is and every getter returns it, with no checks
 * or conversion, so a field holds whatever the last caller or mapper put there. Numbers are boxed
 * Integer, and times and birthday are kept as strings, so nothing here parses or validates a
 * format.
 */
package com.x.fitness.servdatas;

import androidx.annotation.NonNull;

public class UserInfo extends BaseInfo {

    /**
     * Kept as a String, so comparing two users' ids needs equals rather than ==.
     */
    private String id;                // 用户id
    /**
     * unionId and openId are opaque strings here; nothing in this class ties them to id or to each
     * other.
     */
    private String unionId;
    private String openId;
    private String faceId;            // 人脸id
    private String mobile;            // 手机号码
    private String email;            // 邮箱
    private String google;            // Google id
    private String facebook;            // Facebook id
    private String nickname;        // 昵称
    private String avatarUrl;        // 头像地址
    /**
     * Each Integer field is null until set; unboxing that null into an int through its getter
     * throws NullPointerException, so callers should check before using the value as a number.
     */
    private Integer gender;            // 性别
    private String city;            // 所在城市
    private String province;        // 所在省份
    private String country;            // 所在国家
    private String language;        // 语言
    private Integer age;            // 年龄
    /**
     * birthday, createTime and updateTime are stored as text, so any ordering or date arithmetic
     * needs parsing by the caller.
     */
    private String birthday;        // 生日
    private Integer height;            // 身高
    private Integer weight;            // 体重
    private Integer heartRate;        // 心率
    private Integer grade;            // 等级
    /**
     * extend is a free-form string that this class neither parses nor limits.
     */
    private String extend;
    private String realName;        // 真实姓名
    private Integer bodyFat;        // 体脂
    private Integer bloodPressure;    // 血压
    private String systemCode;
    private String description;
    private String createTime;
    private String updateTime;

    public Integer getAge() {
        return age;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getBirthday() {
        return birthday;
    }

    public Integer getBloodPressure() {
        return bloodPressure;
    }

    public Integer getBodyFat() {
        return bodyFat;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public String getEmail() {
        return email;
    }

    public String getExtend() {
        return extend;
    }

    public String getFaceId() {
        return faceId;
    }

    public String getFacebook() {
        return facebook;
    }

    public Integer getGender() {
        return gender;
    }

    public String getGoogle() {
        return google;
    }

    public Integer getGrade() {
        return grade;
    }

    public Integer getHeartRate() {
        return heartRate;
    }

    public Integer getHeight() {
        return height;
    }

    /**
     * Returns the stored reference, which is null on a freshly built object until setId runs.
     */
    public String getId() {
        return id;
    }

    public String getLanguage() {
        return language;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenId() {
        return openId;
    }

    public String getProvince() {
        return province;
    }

    public String getRealName() {
        return realName;
    }

    public String getSystemCode() {
        return systemCode;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public Integer getWeight() {
        return weight;
    }

    /**
     * No range check: a zero or negative age is stored as given, and the same holds for height,
     * weight and the other numbers.
     */
    public void setAge(Integer age) {
        this.age = age;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * Blood pressure is held as a single Integer, so a reading made of two numbers cannot be
     * stored here as is.
     */
    public void setBloodPressure(Integer bloodPressure) {
        this.bloodPressure = bloodPressure;
    }

    public void setBodyFat(Integer bodyFat) {
        this.bodyFat = bodyFat;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public void setFaceId(String faceId) {
        this.faceId = faceId;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setGoogle(String google) {
        this.google = google;
    }

    public void setGrade(Integer grade) {
        this.grade = grade;
    }

    public void setHeartRate(Integer heartRate) {
        this.heartRate = heartRate;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    /**
     * Replaces the id outright; nothing here stops an existing user's id from being changed.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSystemCode(String systemCode) {
        this.systemCode = systemCode;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    /**
     * Never returns null: string concatenation yields a string even when every field is null.
     */
    @NonNull
    @Override
    public String toString() {
        // Prints every field, including mobile, email, realName and body data, so logging this
        // object writes all of them out. birthday, createTime and updateTime are printed without
        // the single quotes the other String fields get.
        return "UserInfo{" +
                "id='" + id + '\'' +
                ", unionId='" + unionId + '\'' +
                ", openId='" + openId + '\'' +
                ", faceId='" + faceId + '\'' +
                ", mobile='" + mobile + '\'' +
                ", email='" + email + '\'' +
                ", google='" + google + '\'' +
                ", facebook='" + facebook + '\'' +
                ", nickname='" + nickname + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", gender=" + gender +
                ", city='" + city + '\'' +
                ", province='" + province + '\'' +
                ", country='" + country + '\'' +
                ", language='" + language + '\'' +
                ", age=" + age +
                ", birthday=" + birthday +
                ", height=" + height +
                ", weight=" + weight +
                ", heartRate=" + heartRate +
                ", grade=" + grade +
                ", extend='" + extend + '\'' +
                ", realName='" + realName + '\'' +
                ", bodyFat=" + bodyFat +
                ", bloodPressure=" + bloodPressure +
                ", systemCode='" + systemCode + '\'' +
                ", description='" + description + '\'' +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                '}';
    }
}
