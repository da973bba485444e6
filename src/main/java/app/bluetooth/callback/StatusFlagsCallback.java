/*
 * Handles the status-flags reply, which sets flags A to E on the shared device timer that the
 * other reply callbacks in this package read. A failed send clears the paused flag. A
 * BitFlagsValue reply resets the timer and copies bits 0 to 4 into flags A to E. It then schedules
 * a disconnect for the first set bit, or sets the device paused when none is set.
 */
package app.bluetooth.callback;

import app.ble.bean.DataBean;
import app.ble.bean.device.BitFlagsValue;
import app.ble.callback.ResponseCallback;

public class StatusFlagsCallback implements ResponseCallback {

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
        if (data instanceof BitFlagsValue) {
            BitFlagsValue status = (BitFlagsValue) data;
            deviceManager.deviceTimer.reset();
            deviceManager.deviceTimer.flagA = status.bit0;
            deviceManager.deviceTimer.flagB = status.bit1;
            deviceManager.deviceTimer.flagC = status.bit2;
            deviceManager.deviceTimer.getClass();
            deviceManager.deviceTimer.getClass();
            deviceManager.deviceTimer.getClass();
            deviceManager.deviceTimer.flagD = status.bit3;
            deviceManager.deviceTimer.flagE = status.bit4;
            // Bits 0 to 4 map to codes 102 to 106 in that order, and the lowest set bit wins, so
            // bits 1 and 3 both set give 103.
            if (deviceManager.deviceTimer.flagA) {
                deviceManager.scheduleDisconnect(102);
            } else if (deviceManager.deviceTimer.flagB) {
                deviceManager.scheduleDisconnect(103);
            } else if (deviceManager.deviceTimer.flagC) {
                deviceManager.scheduleDisconnect(104);
            } else if (status.bit3) {
                deviceManager.scheduleDisconnect(105);
            } else if (status.bit4) {
                deviceManager.scheduleDisconnect(106);
            } else {
                deviceManager.setDevicePaused(true);
            }
        }
    }
}
