/*
 * Subclass of StringBean that adds no fields or behaviour of its own.
 */
package app.ble.bean.sensor;

import app.ble.bean.StringBean;

public class TaggedStringBean extends StringBean {
}
