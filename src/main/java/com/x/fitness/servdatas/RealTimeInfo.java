/*
 * Carries one live workout sample. Each of the three value constructors fills a different subset:
 * speed/grade/rate/time/distance; ropeSpeed/number/hr/time; or
 * speed/incline/hr/time/distance/power/resistance/rpm. Fields a constructor skips stay null if
 * boxed or 0 if primitive. Readers therefore need to know which shape produced the instance before
 * trusting a field.
 */
package com.x.fitness.servdatas;

/**
 * 实时数据
 */
public class RealTimeInfo extends BaseInfo {

    private Float speed;
    private Integer distance;
    private Integer grade;
    private Integer hr;
    private Long time;
    /**
     * rate and hr are separate fields. The first value constructor fills rate, while the other two
     * fill hr, so a reader checking only one of them can see null.
     */
    private Integer rate;
    private Integer incline;
    /**
     * power, resistance and rpm are primitives, so instances built by the first two value
     * constructors report 0 for them rather than null.
     */
    private int power;// 力量值
    private int resistance;// 阻力
    private float rpm;
    private Integer ropeSpeed;//跳绳速度（r/min）
    private Integer number;//跳绳个数

    public RealTimeInfo() {
    }

    /**
     * Fills grade and rate, not incline or hr. For example, new RealTimeInfo(8.5f, 3, 120, 60L,
     * 500) leaves hr, incline, ropeSpeed and number null and power, resistance and rpm at 0.
     */
    public RealTimeInfo(Float speed, Integer grade, Integer rate, Long time, Integer distance) {
        this.speed = speed;
        this.grade = grade;
        this.rate = rate;
        this.time = time;
        this.distance = distance;
    }

    /**
     * Parameters are ordered ropeSpeed, number, hr, time. The arity of four keeps it apart from
     * the five-argument constructor. speed, distance, grade, rate and incline stay null.
     */
    public RealTimeInfo(Integer ropeSpeed, Integer number, Integer hr, Long time) {
        this.ropeSpeed = ropeSpeed;
        this.hr = hr;
        this.time = time;
        this.number = number;
    }

    /**
     * Fills incline rather than grade, and hr rather than rate. It is the only constructor that
     * sets power, resistance and rpm.
     */
    public RealTimeInfo(Float speed, Integer incline, Integer hr, Long time, Integer distance, int power, int resistance, float rpm) {
        this.speed = speed;
        this.incline = incline;
        this.hr = hr;
        this.time = time;
        this.distance = distance;
        this.power = power;
        this.resistance = resistance;
        this.rpm = rpm;
    }

    public Integer getDistance() {
        return distance;
    }

    public Integer getGrade() {
        return grade;
    }

    public Integer getHr() {
        return hr;
    }

    public Integer getIncline() {
        return incline;
    }

    public Integer getNumber() {
        return number;
    }

    public int getPower() {
        return power;
    }

    public Integer getRate() {
        return rate;
    }

    public int getResistance() {
        return resistance;
    }

    public Integer getRopeSpeed() {
        return ropeSpeed;
    }

    public float getRpm() {
        return rpm;
    }

    public Float getSpeed() {
        return speed;
    }

    public Long getTime() {
        return time;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public void setGrade(Integer grade) {
        this.grade = grade;
    }

    public void setHr(Integer hr) {
        this.hr = hr;
    }

    public void setIncline(Integer incline) {
        this.incline = incline;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public void setRate(Integer rate) {
        this.rate = rate;
    }

    public void setResistance(int resistance) {
        this.resistance = resistance;
    }

    public void setRopeSpeed(Integer ropeSpeed) {
        this.ropeSpeed = ropeSpeed;
    }

    /**
     * Accepts an int that is widened to float, so a fractional rpm can only enter through the
     * eight-argument constructor, not through this setter.
     */
    public void setRpm(int rpm) {
        this.rpm = rpm;
    }

    public void setSpeed(Float speed) {
        this.speed = speed;
    }

    public void setTime(Long time) {
        this.time = time;
    }
}
