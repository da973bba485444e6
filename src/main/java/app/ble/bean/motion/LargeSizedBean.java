/*
 * Subclass of SizedBean that adds no fields or behaviour of its own.
 */
package app.ble.bean.motion;

import app.ble.bean.SizedBean;

public class LargeSizedBean extends SizedBean {
}
