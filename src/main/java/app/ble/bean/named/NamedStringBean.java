/*
 * Subclass of StringBean that adds no fields or behaviour of its own.
 */
package app.ble.bean.named;

import app.ble.bean.StringBean;

public class NamedStringBean extends StringBean {
}
