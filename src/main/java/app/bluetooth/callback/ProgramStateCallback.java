/*
 * Handles the program-state reply. A failed send clears the device's paused flag, and an
 * IntVectorBean reply for an existing current device leads either to a scheduled disconnect or to
 * the device being set paused.
 */
package app.bluetooth.callback;

import app.ble.bean.DataBean;
import app.ble.bean.device.IntVectorBean;
import app.ble.callback.ResponseCallback;

public class ProgramStateCallback implements ResponseCallback {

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
        if (data instanceof IntVectorBean) {
            IntVectorBean programInfo = (IntVectorBean) data;
            // The vector's values are not stored; these calls only dereference the timer.
            deviceManager.deviceTimer.getClass();
            deviceManager.deviceTimer.getClass();
            deviceManager.deviceTimer.getClass();
            // Only flags D and E are checked here, giving 105 or 106, and D takes precedence.
            if (deviceManager.deviceTimer.flagD) {
                deviceManager.scheduleDisconnect(105);
            } else if (deviceManager.deviceTimer.flagE) {
                deviceManager.scheduleDisconnect(106);
            } else {
                deviceManager.setDevicePaused(true);
            }
        }
    }
}
