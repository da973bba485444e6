/*
 * Handles the incline-range reply. A failed send clears the device's paused flag, and a
 * FloatVectorBean reply stores its x, y and z in the shared device timer. The status flags set on
 * that timer by StatusFlagsCallback then pick a disconnect code, or the device is set paused when
 * none is set.
 */
package app.bluetooth.callback;

import app.ble.bean.DataBean;
import app.ble.bean.device.FloatVectorBean;
import app.ble.callback.ResponseCallback;
import app.util.StringUtils;

public class InclineRangeCallback implements ResponseCallback {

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
        if (data instanceof FloatVectorBean) {
            FloatVectorBean speedInfo = (FloatVectorBean) data;
            deviceManager.deviceTimer.inclineX = speedInfo.x;
            deviceManager.deviceTimer.inclineY = speedInfo.y;
            deviceManager.deviceTimer.inclineZ = speedInfo.z;
            // The built string is discarded; the line only formats the stored range.
            StringUtils.newBuilder("onInclineRangeReceived+++").append(deviceManager.deviceTimer.inclineX).append("~").append(deviceManager.deviceTimer.inclineY).append("===").append(deviceManager.deviceTimer.inclineZ).toString();
            // Flags are checked in the order C, D, E, so with both C and D set the code is 104.
            if (deviceManager.deviceTimer.flagC) {
                deviceManager.scheduleDisconnect(104);
            } else if (deviceManager.deviceTimer.flagD) {
                deviceManager.scheduleDisconnect(105);
            } else if (deviceManager.deviceTimer.flagE) {
                deviceManager.scheduleDisconnect(106);
            } else {
                deviceManager.setDevicePaused(true);
            }
        }
    }
}
