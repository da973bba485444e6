/*
 * Runnable that, only while the owner has a listener, compares the session's current device with
 * the captured address. When they match and the device state is not 101, it sends a command built
 * from the device type, with a FirmwareCallback for the reply.
 */
package app.ble.command;

import app.ble.callback.BleEvent;
import app.ble.session.AppSession;
import app.bluetooth.callback.SessionManager;
import app.bluetooth.callback.FirmwareCallback;

import com.dc.fitness.bluetooth.bean.CmdInfo;
import com.x.fitness.entities.BatchDeviceInfo;

public final class DeviceCheckTask implements Runnable {
    public final GattConnectionManager owner;
    public final String address;

    @Override
    public final void run() {
        BleEvent listener = owner.listener;
        if (listener != null) {
            // The listener is the device manager's state callback, whose current device is the
            // one being set up.
            BatchDeviceInfo device = SessionManager.getInstance(null).deviceManager.currentDevice;
            int type = device.deviceInfo.type;
            // currentDevice must be non-null when a listener is set, because it is dereferenced
            // without a check. The address match is exact and case-sensitive.
            if (device.deviceInfo.address.equals(address) && device.deviceInfo.state != 101) {
                CmdInfo cmdInfo = new CmdInfo(device.deviceInfo.type);
                AppSession.getInstance().send(cmdInfo, new FirmwareCallback());
            }
        }
    }

    public DeviceCheckTask(GattConnectionManager owner, String address) {
        this.owner = owner;
        this.address = address;
    }
}
