/*
 * Holds a past workout record as read back. Most fields are primitives, so missing values read as
 * 0, but distance and groupNum are boxed and can be null. There is no declared constructor, so
 * instances start from the implicit no-argument constructor with everything at 0, false or null
 * and are filled through setters. Several fields have different types from their PostRecordInfo
 * counterparts: startTime is a String, minkm an int and height an int.
 */
package com.x.fitness.servdatas;

public class RecordHistoryInfo extends BaseInfo {

    /**
     * Held as an unparsed String, unlike PostRecordInfo.startTime, which is a long. Any conversion
     * happens outside this class.
     */
    private String startTime;

    private String nickname;// 用户昵称

    /**
     * A primitive float, so an absent calorie value reads as 0.0 rather than null.
     */
    private float calorie;// 卡路里

    private float maxSpeed;// 最大跑步速度

    private float minSpeed;// 最小跑步速度

    private float avgSpeed;// 平均跑步速度

    private int maxGradient;// 最大坡度

    private int minGradient;// 最小坡度

    private int avgGradient;// 平均坡度

    private int maxPower;// 最大功率

    private int avgPower;// 平均功率

    private int maxFrequency;// 最大频率

    private int avgFrequency;// 平均频率

    /**
     * An int here while PostRecordInfo.minkm is a String; moving values between the two needs
     * explicit parsing or formatting.
     */
    private int minkm;// 配速

    /**
     * An int here, where PostRecordInfo stores height as a Float, so any fractional part is not
     * representable in this class.
     */
    private int height;

    private int number;

    /**
     * sportsType and type are separate int codes. This class does not relate one to the other or
     * check either against a range.
     */
    private int sportsType;

    /**
     * An opaque string, stored and returned unchanged.
     */
    private String systemCode;

    private int type;// 运动模式

    private String record;// 运动 rid

    private int maxHeartRate;// 最大心率

    private int minHeartRate;// 最小心率

    private int avgHeartRate;// 平均心率

    private String recordList;// 运动过程中的各项参数

    private int duration;// 训练时长（秒）

    /**
     * One of only two boxed numeric fields in this class, together with groupNum. Unboxing the
     * result of getDistance into a float throws NullPointerException when no distance was set.
     */
    private Float distance;// 运动距离（米）

    private int steps;// 运动步数

    private Integer groupNum;// 发数;跳绳专用

    private String groupData;// 每发记录;跳绳专用

    /**
     * A primitive int, unlike groupNum above it, so a missing success rate reads as 0.
     */
    private int successRate;// 成功率;跳绳专用

    public int getAvgFrequency() {
        return avgFrequency;
    }

    public int getAvgGradient() {
        return avgGradient;
    }

    public int getAvgHeartRate() {
        return avgHeartRate;
    }

    public int getAvgPower() {
        return avgPower;
    }

    public float getAvgSpeed() {
        return avgSpeed;
    }

    public float getCalorie() {
        return calorie;
    }

    /**
     * May return null. Check before unboxing, since the other numeric getters here never return
     * null.
     */
    public Float getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }

    public String getGroupData() {
        return groupData;
    }

    /**
     * May return null, unlike getNumber and getSuccessRate, which return primitive 0 when unset.
     */
    public Integer getGroupNum() {
        return groupNum;
    }

    public int getHeight() {
        return height;
    }

    public int getMaxFrequency() {
        return maxFrequency;
    }

    public int getMaxGradient() {
        return maxGradient;
    }

    public int getMaxHeartRate() {
        return maxHeartRate;
    }

    public int getMaxPower() {
        return maxPower;
    }

    public float getMaxSpeed() {
        return maxSpeed;
    }

    public int getMinGradient() {
        return minGradient;
    }

    public int getMinHeartRate() {
        return minHeartRate;
    }

    public float getMinSpeed() {
        return minSpeed;
    }

    public int getMinkm() {
        return minkm;
    }

    public String getNickname() {
        return nickname;
    }

    public int getNumber() {
        return number;
    }

    public String getRecord() {
        return record;
    }

    public String getRecordList() {
        return recordList;
    }

    public int getSportsType() {
        return sportsType;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getSteps() {
        return steps;
    }

    public int getSuccessRate() {
        return successRate;
    }

    public String getSystemCode() {
        return systemCode;
    }

    public int getType() {
        return type;
    }

    public void setAvgFrequency(int avgFrequency) {
        this.avgFrequency = avgFrequency;
    }

    public void setAvgGradient(int avgGradient) {
        this.avgGradient = avgGradient;
    }

    public void setAvgHeartRate(int avgHeartRate) {
        this.avgHeartRate = avgHeartRate;
    }

    public void setAvgPower(int avgPower) {
        this.avgPower = avgPower;
    }

    public void setAvgSpeed(float avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public void setCalorie(float calorie) {
        this.calorie = calorie;
    }

    public void setDistance(Float distance) {
        this.distance = distance;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setGroupData(String groupData) {
        this.groupData = groupData;
    }

    public void setGroupNum(Integer groupNum) {
        this.groupNum = groupNum;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setMaxFrequency(int maxFrequency) {
        this.maxFrequency = maxFrequency;
    }

    public void setMaxGradient(int maxGradient) {
        this.maxGradient = maxGradient;
    }

    public void setMaxHeartRate(int maxHeartRate) {
        this.maxHeartRate = maxHeartRate;
    }

    public void setMaxPower(int maxPower) {
        this.maxPower = maxPower;
    }

    public void setMaxSpeed(float maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public void setMinGradient(int minGradient) {
        this.minGradient = minGradient;
    }

    public void setMinHeartRate(int minHeartRate) {
        this.minHeartRate = minHeartRate;
    }

    public void setMinSpeed(float minSpeed) {
        this.minSpeed = minSpeed;
    }

    public void setMinkm(int minkm) {
        this.minkm = minkm;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public void setRecordList(String recordList) {
        this.recordList = recordList;
    }

    public void setSportsType(int sportsType) {
        this.sportsType = sportsType;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public void setSuccessRate(int successRate) {
        this.successRate = successRate;
    }

    public void setSystemCode(String systemCode) {
        this.systemCode = systemCode;
    }

    public void setType(int type) {
        this.type = type;
    }
}
