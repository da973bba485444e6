/*
 * Subclass of DataBean that adds no fields or behaviour of its own.
 */
package app.ble.bean.motion;

import app.ble.bean.DataBean;

public class SimpleDataBean extends DataBean {
}
