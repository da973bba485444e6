/*
 * Abstract bean of cadence, average, maximum and pulse readings; getPulse and setPulse are the
 * points subclasses override to keep pulse in another field.
 */
package app.ble.bean;

public abstract class ValueBean extends DataBean {
    public Integer cadence; // 步频
    public Float average; // 平均
    public Float maximum; // 最大
    public Integer pulse = null; // 心率

    public Integer getPulse() {
        return pulse;
    }

    public void setPulse(Integer value) {
        this.pulse = value;
    }
}
