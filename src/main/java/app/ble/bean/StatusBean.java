/*
 * Status values in which ratio and level start at 0 and code, count and heartRate start null; the
 * pulse accessors are overridden to read and write heartRate instead of the inherited pulse field.
 */
package app.ble.bean;

public class StatusBean extends ValueBean {
    public Float ratio = 0F;
    public Integer count;
    public Integer level = 0;
    public Integer code = null;
    public Integer heartRate = null;

    @Override
    public Integer getPulse() {
        return heartRate;
    }

    @Override
    public void setPulse(Integer pulse) {
        this.heartRate = pulse;
    }
}
