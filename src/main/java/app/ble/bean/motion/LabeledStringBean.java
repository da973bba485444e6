/*
 * Subclass of StringBean that adds no fields or behaviour of its own.
 */
package app.ble.bean.motion;

import app.ble.bean.StringBean;

public class LabeledStringBean extends StringBean {
}
