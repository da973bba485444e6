/*
 * Abstract base for parsed packet beans, carrying only an integer type tag that parsers set.
 */
package app.ble.bean;

public abstract class DataBean {
    public int type;
}
