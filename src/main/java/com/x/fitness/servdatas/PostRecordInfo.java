/*
 * Holds the summary of one finished workout as a mutable bean. The two constructors seed only the
 * core totals, and every other field is filled through setters before the object is used. Fields
 * fall into shared summary statistics, fields the source comments mark as jump-rope only and
 * fields marked as rowing-machine only. maxSpeed, avgSpeed and the three gradient fields start at
 * zero, while minSpeed, the heart-rate fields and the other boxed fields stay null until set. So
 * an unset instance reads as zero for some statistics and null for others.
 */
package com.x.fitness.servdatas;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 提交跑步结果信息
 */
public class PostRecordInfo extends BaseInfo {
    private String userId;//用户id

    private Integer runType;//有氧运动方式

    private Long runTypeId;//单项有氧运动运动方式

    private String mac;//跑步机mac地址

    /**
     * A primitive long, unlike most fields here, so an instance that never had it set reports 0
     * rather than null.
     */
    private long startTime;//运动开始时间

    private Integer duration;//训练时长（秒）

    private Float distance;//运动距离（米）

    private Integer steps;//运动步数

    private Float calorie;//卡路里

    /**
     * Starts at 0f so a record built without speed samples still carries a number here. minSpeed
     * below has no initializer and stays null.
     */
    private Float maxSpeed = 0f;//最大跑步速度

    private Float minSpeed;//最小跑步速度

    private Float avgSpeed = 0f;//平均跑步速度

    /**
     * All three gradient fields start at 0, so getters return 0 rather than null when no gradient
     * was ever set.
     */
    private Integer maxGradient = 0;//最大坡度

    private Integer minGradient = 0;//最小坡度

    private Integer avgGradient = 0;//平均坡度

    private Long programId;//程序Id

    /**
     * The heart-rate fields have no default and remain null until their setters run. Callers
     * unboxing them to int must expect null.
     */
    private Integer maxHeartRate;//最大心率

    private Integer minHeartRate;//最小心率

    private Integer avgHeartRate;//平均心率

    /**
     * Both recordList and record are opaque strings here. The class stores and returns them as
     * given, with no parsing or validation.
     */
    private String recordList;//运动记录数据

    private String record;//运动记录数据

    private Integer groupNum;// 发数;跳绳专用

    private Integer number;// 跳绳次数;跳绳专用

    private String groupData;// 每发记录;跳绳专用

    private Integer successRate;// 成功率;跳绳专用

    /**
     * A boxed Float with no unit stated. It is null until setHeight is called.
     */
    private Float height;

    private Integer maxKg;// 最大值,千克,划船机专用
    private Integer maxPower;// 最大功率;划船机专用
    private Integer avgPower;// 平均功率;划船机专用
    private Integer maxFrequency;// 最大频率;划船机专用
    private Integer avgFrequency;// 平均频率;划船机专用
    /**
     * Kept as a String here, whereas RecordHistoryInfo holds minkm as an int, so moving a value
     * between the two needs an explicit conversion.
     */
    private String minkm; // 配速
    private Integer totalKg;// 大于等于该值的总 kg,千克,划船机专用,
    private Integer maxValidKg;// 最大有效kg,千克,划船机专用
    private Integer work;// 功,焦耳,划船机专用
    private Integer type;// 和之前一样的 mode
    /**
     * The setter stores the caller's list reference and the getter hands back that same list, so
     * changes made through either side are seen by everyone holding it.
     */
    private List<Distribution> distributions;// 跳绳专用,区间分布

    /**
     * Sets only duration, number and calorie. For example, new PostRecordInfo(600, 1200, 85.5f)
     * leaves distance, steps and minSpeed null while maxSpeed and avgSpeed read 0f. The signature
     * (Integer, Integer, Float) differs in arity from the four-argument constructor, so overload
     * choice is never ambiguous.
     */
    public PostRecordInfo(Integer duration, Integer number, Float calorie) {
        this.duration = duration;
        this.number = number;
        this.calorie = calorie;
    }

    /**
     * Sets duration, distance, steps and calorie and leaves number null. Any count-based field
     * must be set separately afterwards.
     */
    public PostRecordInfo(Integer duration, Float distance, Integer steps, Float calorie) {
        this.duration = duration;
        this.distance = distance;
        this.steps = steps;
        this.calorie = calorie;
    }

    public Integer getAvgFrequency() {
        return avgFrequency;
    }

    public Integer getAvgGradient() {
        return avgGradient;
    }

    public Integer getAvgHeartRate() {
        return avgHeartRate;
    }

    public Integer getAvgPower() {
        return avgPower;
    }

    public Float getAvgSpeed() {
        return avgSpeed;
    }

    public Float getCalorie() {
        return calorie;
    }

    public Float getDistance() {
        return distance;
    }

    public List<Distribution> getDistributions() {
        return distributions;
    }

    public Integer getDuration() {
        return duration;
    }

    public String getGroupData() {
        return groupData;
    }

    public Integer getGroupNum() {
        return groupNum;
    }

    public Float getHeight() {
        return height;
    }

    public String getMac() {
        return mac;
    }

    public Integer getMaxFrequency() {
        return maxFrequency;
    }

    public Integer getMaxGradient() {
        return maxGradient;
    }

    public Integer getMaxHeartRate() {
        return maxHeartRate;
    }

    public Integer getMaxKg() {
        return maxKg;
    }

    public Integer getMaxPower() {
        return maxPower;
    }

    public Float getMaxSpeed() {
        return maxSpeed;
    }

    public Integer getMaxValidKg() {
        return maxValidKg;
    }

    public Integer getMinGradient() {
        return minGradient;
    }

    public Integer getMinHeartRate() {
        return minHeartRate;
    }

    public Float getMinSpeed() {
        return minSpeed;
    }

    public String getMinkm() {
        return minkm;
    }

    public Integer getNumber() {
        return number;
    }

    public Long getProgramId() {
        return programId;
    }

    public String getRecord() {
        return record;
    }

    public String getRecordList() {
        return recordList;
    }

    public Integer getRunType() {
        return runType;
    }

    public Long getRunTypeId() {
        return runTypeId;
    }

    /**
     * Returns the primitive value, so 0 is indistinguishable from a start time that was never
     * supplied.
     */
    public long getStartTime() {
        return startTime;
    }

    public Integer getSteps() {
        return steps;
    }

    public Integer getSuccessRate() {
        return successRate;
    }

    public Integer getTotalKg() {
        return totalKg;
    }

    public Integer getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public Integer getWork() {
        return work;
    }

    public void setAvgFrequency(Integer avgFrequency) {
        this.avgFrequency = avgFrequency;
    }

    public void setAvgGradient(Integer avgGradient) {
        this.avgGradient = avgGradient;
    }

    public void setAvgHeartRate(Integer avgHeartRate) {
        this.avgHeartRate = avgHeartRate;
    }

    public void setAvgPower(Integer avgPower) {
        this.avgPower = avgPower;
    }

    public void setAvgSpeed(Float avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public void setCalorie(Float calorie) {
        this.calorie = calorie;
    }

    public void setDistance(Float distance) {
        this.distance = distance;
    }

    public void setDistributions(List<Distribution> distributions) {
        this.distributions = distributions;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setGroupData(String groupData) {
        this.groupData = groupData;
    }

    public void setGroupNum(Integer groupNum) {
        this.groupNum = groupNum;
    }

    public void setHeight(Float height) {
        this.height = height;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setMaxFrequency(Integer maxFrequency) {
        this.maxFrequency = maxFrequency;
    }

    public void setMaxGradient(Integer maxGradient) {
        this.maxGradient = maxGradient;
    }

    public void setMaxHeartRate(Integer maxHeartRate) {
        this.maxHeartRate = maxHeartRate;
    }

    public void setMaxKg(Integer maxKg) {
        this.maxKg = maxKg;
    }

    public void setMaxPower(Integer maxPower) {
        this.maxPower = maxPower;
    }

    public void setMaxSpeed(Float maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public void setMaxValidKg(Integer maxValidKg) {
        this.maxValidKg = maxValidKg;
    }

    public void setMinGradient(Integer minGradient) {
        this.minGradient = minGradient;
    }

    public void setMinHeartRate(Integer minHeartRate) {
        this.minHeartRate = minHeartRate;
    }

    public void setMinSpeed(Float minSpeed) {
        this.minSpeed = minSpeed;
    }

    public void setMinkm(String minkm) {
        this.minkm = minkm;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public void setProgramId(Long programId) {
        this.programId = programId;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public void setRecordList(String recordList) {
        this.recordList = recordList;
    }

    public void setRunType(Integer runType) {
        this.runType = runType;
    }

    public void setRunTypeId(Long runTypeId) {
        this.runTypeId = runTypeId;
    }

    /**
     * Takes a primitive long; there is no way to clear the value back to an unset state other than
     * writing 0.
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setSteps(Integer steps) {
        this.steps = steps;
    }

    public void setSuccessRate(Integer successRate) {
        this.successRate = successRate;
    }

    public void setTotalKg(Integer totalKg) {
        this.totalKg = totalKg;
    }

    public void setType(Integer type) {
        this.type = type;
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
        // The text is labelled "RunningDataDo" and covers only identity, core totals, speed, heart
        // rate, gradient, recordList, height and minkm. programId, record, type and the jump-rope
        // and rowing fields never appear in this output. Null boxed values print as the word null
        // via StringBuilder.append(Object).
        final StringBuilder sb = new StringBuilder("RunningDataDo{");
        // String fields are wrapped in single quotes, so a null userId prints as 'null' and can be
        // told apart from a missing key only by the quotes.
        sb.append("userId='").append(userId).append('\'');
        sb.append(", runType=").append(runType);
        sb.append(", runTypeId=").append(runTypeId);
        sb.append(", mac='").append(mac).append('\'');
        sb.append(", startTime=").append(startTime);
        sb.append(", duration=").append(duration);
        sb.append(", distance=").append(distance);
        sb.append(", steps=").append(steps);
        sb.append(", calorie=").append(calorie);
        sb.append(", maxSpeed=").append(maxSpeed);
        sb.append(", minSpeed=").append(minSpeed);
        sb.append(", avgSpeed=").append(avgSpeed);
        sb.append(", maxHeartRate=").append(maxHeartRate);
        sb.append(", minHeartRate=").append(minHeartRate);
        sb.append(", avgHeartRate=").append(avgHeartRate);
        sb.append(", maxGradient=").append(maxGradient);
        sb.append(", minGradient=").append(minGradient);
        sb.append(", avgGradient=").append(avgGradient);
        sb.append(", recordList='").append(recordList).append('\'');
        sb.append(", height=").append(height);
        sb.append(", minkm='").append(minkm).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
