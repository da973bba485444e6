/*
 * Handles the reset reply. A failed send clears the device's paused flag, and an IntTripleBean
 * reply for an existing current device sets the device paused without any disconnect check.
 */
package app.bluetooth.callback;

import app.ble.bean.DataBean;
import app.ble.bean.device.IntTripleBean;
import app.ble.callback.ResponseCallback;

public class ResetCallback implements ResponseCallback {

    @Override
    public void onResponse(boolean succeed, int errCode) {
        if (!succeed) {
            DeviceManager deviceManager = SessionManager.getInstance(null).deviceManager;
            deviceManager.setDevicePaused(false);
        }
    }

    @Override
    public void onParsed(DataBean data) {
        DeviceManager deviceManager = SessionManager.getInstance(null).deviceManager;
        if (deviceManager.currentDevice == null) return;
        if (data instanceof IntTripleBean) {
            IntTripleBean resetInfo = (IntTripleBean) data;
            // The triple's values are not stored; these calls only dereference the timer.
            deviceManager.deviceTimer.getClass();
            deviceManager.deviceTimer.getClass();
            deviceManager.deviceTimer.getClass();
            deviceManager.setDevicePaused(true);
        }
    }
}
