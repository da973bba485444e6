/*
 * Subclass of SizedBean that adds no fields or behaviour of its own.
 */
package app.ble.bean.sensor;

import app.ble.bean.SizedBean;

public class ExtendedSizedBean extends SizedBean {
}
