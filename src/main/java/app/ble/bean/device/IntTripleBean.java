/*
 * Bean holding three integer components x, y and z with a type tag.
 */
package app.ble.bean.device;

import app.ble.bean.DataBean;

public class IntTripleBean extends DataBean {
    public int x;
    public int y;
    public int z;
}
