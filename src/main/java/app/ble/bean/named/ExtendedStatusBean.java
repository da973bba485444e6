/*
 * Subclass of StatusBean that adds no fields or behaviour of its own.
 */
package app.ble.bean.named;

import app.ble.bean.StatusBean;

public class ExtendedStatusBean extends StatusBean {
}
