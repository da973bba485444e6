/*
 * Abstract bean that adds a public count to the inherited type tag.
 */
package app.ble.bean;

public abstract class SizedBean extends DataBean {
    public int count;
}
