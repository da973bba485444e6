/*
 * Bean holding three float components x, y and z with a type tag.
 */
package app.ble.bean.device;

import app.ble.bean.DataBean;

public class FloatVectorBean extends DataBean {
    public float x;
    public float y;
    public float z;
}
