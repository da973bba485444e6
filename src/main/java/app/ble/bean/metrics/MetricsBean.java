package app.ble.bean.metrics;

import app.ble.bean.ValueBean;

/**
 * Integer values of a pull-up bar added to the ValueBean fields.
 */
public class MetricsBean extends ValueBean {
    public int valueA;
    public int valueB;
    public int valueC;
    public int valueD;
    public int valueE;
    public int valueF;
    public int valueG;
    /** Filled by the workout statistics for the pull-up screen. */
    public int valueH;
    public int maxSpeed;
    public int minSpeed;
    public int groupNum;
}
