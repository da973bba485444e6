package app.ble.bean.metrics;

import app.ble.bean.ValueBean;

/**
 * Seven integer values added to the ValueBean fields.
 */
public class MetricsBean extends ValueBean {
    public int valueA;
    public int valueB;
    public int valueC;
    public int valueD;
    public int valueE;
    public int valueF;
    public int valueG;
}
