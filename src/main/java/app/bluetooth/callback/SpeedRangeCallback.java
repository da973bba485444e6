/*
 * Handles the speed-range reply. A failed send clears the device's paused flag, and an
 * OrientationBean reply stores its x, y and z in the shared device timer. The timer's status flags
 * then choose a disconnect code from 103 to 106, or the device is set paused when none is set.
 */
package app.bluetooth.callback;

import app.ble.bean.DataBean;
import app.ble.bean.device.OrientationBean;
import app.ble.callback.ResponseCallback;
import app.util.StringUtils;

public class SpeedRangeCallback implements ResponseCallback {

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
        if (data instanceof OrientationBean) {
            OrientationBean speedInfo = (OrientationBean) data;
            deviceManager.deviceTimer.speedX = speedInfo.x;
            deviceManager.deviceTimer.speedY = speedInfo.y;
            deviceManager.deviceTimer.speedZ = speedInfo.z;
            // The string is built and discarded; nothing is logged.
            StringUtils.newBuilder("onSpeedRangeReceived+++").append(deviceManager.deviceTimer.speedX).append("~").append(deviceManager.deviceTimer.speedY).append("===").append(deviceManager.deviceTimer.speedZ).toString();
            // With flags B and E both set, the first match schedules 103 and E is never reached.
            if (deviceManager.deviceTimer.flagB) {
                deviceManager.scheduleDisconnect(103);
            } else if (deviceManager.deviceTimer.flagC) {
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
