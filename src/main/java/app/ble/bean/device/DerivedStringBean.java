/*
 * Subclass of StringBean that adds no fields or behaviour of its own.
 */
package app.ble.bean.device;

import app.ble.bean.StringBean;

public class DerivedStringBean extends StringBean {
}
