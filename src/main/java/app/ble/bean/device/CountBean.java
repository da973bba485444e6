/*
 * Bean carrying a single integer count alongside the inherited type tag.
 */
package app.ble.bean.device;

import app.ble.bean.DataBean;

public class CountBean extends DataBean {
    public int count;
}
