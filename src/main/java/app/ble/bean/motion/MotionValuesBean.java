package app.ble.bean.motion;

import app.ble.bean.DataBean;

/**
 * The motion frame of a mode 3 device. Declares no fields beyond DataBean.
 */
public class MotionValuesBean extends DataBean {
}
