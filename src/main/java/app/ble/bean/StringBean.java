/*
 * Bean pairing an integer state with a name string, alongside the inherited type tag.
 */
package app.ble.bean;

public class StringBean extends DataBean {
    public int state;
    public String name;
}
