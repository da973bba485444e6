/*
 * Subclass of StatusBean that adds no fields or behaviour of its own.
 */
package app.ble.bean.device;

import app.ble.bean.StatusBean;

public class DerivedStatusBean extends StatusBean {
}
