/*
 * Handles the value-range reply. A failed send clears the device's paused flag, and an
 * AccelerationBean reply for an existing current device stores its x, y and z as the timer's
 * acceleration values.
 */
package app.bluetooth.callback;

import app.ble.bean.DataBean;
import app.ble.bean.device.AccelerationBean;
import app.ble.callback.ResponseCallback;

public class ValueRangeCallback implements ResponseCallback {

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
        if (data instanceof AccelerationBean) {
            AccelerationBean speedInfo = (AccelerationBean) data;
            deviceManager.deviceTimer.accelX = speedInfo.x;
            deviceManager.deviceTimer.accelY = speedInfo.y;
            deviceManager.deviceTimer.accelZ = speedInfo.z;
            // Only flag E is checked here, so with any of flags A to D set but E clear, the device
            // is still set paused.
            if (deviceManager.deviceTimer.flagE) {
                deviceManager.scheduleDisconnect(106);
            } else {
                deviceManager.setDevicePaused(true);
            }
        }
    }
}
