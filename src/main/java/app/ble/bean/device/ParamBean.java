/*
 * Bean holding a parameter code; the one-argument constructor also sets type to 16.
 */
package app.ble.bean.device;

import app.ble.bean.DataBean;

public class ParamBean extends DataBean {
    public int code;

    public ParamBean() {
    }

    public ParamBean(int code) {
        this.code = code;
        this.type = 16;
    }
}
