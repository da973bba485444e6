/*
 * Treadmill record extending ValueBean with distance, speed, incline, elevation, pace, energy,
 * timing, force and power readings. Optional readings are boxed and start null, so an absent
 * reading can be told apart from zero, while steps is a primitive and defaults to 0. The pulse
 * accessors are redirected to this class's own heartRate field.
 */
package app.ble.bean.device;

import app.ble.bean.ValueBean;

public class TreadmillDataBean extends ValueBean {

    public Integer distance;
    public int steps;
    public Float averageSpeed;
    public Float incline;
    public Float rampAngle;
    public Float positiveElevationGain;
    public Float negativeElevationGain;
    public Float pace;
    public Float averagePace;
    public Float energyPerHour;
    public Float energyPerMinute;
    /**
     * Separate from the inherited pulse field: getPulse and setPulse read and write this one, so
     * ValueBean.pulse stays null unless set directly.
     */
    public Integer heartRate;
    public Float metabolicEquivalent;
    public Integer timeRemaining;
    public Integer force;
    public Integer powerOutput;

    /**
     * Distance is not listed here but, as a boxed field, it also starts null.
     */
    public TreadmillDataBean() {
        this.averageSpeed = null;
        this.incline = null;
        this.rampAngle = null;
        this.positiveElevationGain = null;
        this.negativeElevationGain = null;
        this.pace = null;
        this.averagePace = null;
        this.energyPerHour = null;
        this.energyPerMinute = null;
        this.heartRate = null;
        this.metabolicEquivalent = null;
        this.timeRemaining = null;
        this.force = null;
        this.powerOutput = null;
    }

    @Override
    public Integer getPulse() {
        return heartRate;
    }

    @Override
    public void setPulse(Integer value) {
        this.heartRate = value;
    }

    @Override
    public String toString() {
        return "TreadmillDataAckBean{" + "averSpeed=" + this.averageSpeed + ", distance=" + this.distance + ", incline=" + this.incline +
                ", rampAngle=" + this.rampAngle + ", positiveEleGain=" + this.positiveElevationGain + ", negativeEleGain=" + this.negativeElevationGain + ", pace=" + this.pace +
                ", averPace=" + this.averagePace + ", energyPerHour=" + this.energyPerHour + ", energyPerMin=" + this.energyPerMinute +
                ", heartRate=" + this.heartRate + ", metabolicEquip=" + this.metabolicEquivalent + ", timeRemain=" + this.timeRemaining +
                ", force=" + this.force + ", powerOutput=" + this.powerOutput + ", steps=" + this.steps + '}';
    }
}
