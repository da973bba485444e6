package app.ble.command;

import app.ble.callback.BleEvent;
import app.ble.session.AppSession;
import app.bluetooth.callback.DeviceEventListener;
import app.bluetooth.callback.FirmwareCallback;

import com.dc.fitness.bluetooth.bean.CmdInfo;

/**
 * Runnable that asks for firmware info when the listener's device matches the address and is not
 * in state 101.
 */
public final class DeviceCheckTask implements Runnable {
    public final GattConnectionManager owner;
    public final String address;

    @Override
    public final void run() {
        // The listener is read once so a concurrent reset cannot null it between the check and the
        // use.
        BleEvent listener = owner.listener;
        if (listener != null) {
            // Assumes every non-null listener is a DeviceEventListener; any other type throws
            // ClassCastException.
            DeviceEventListener callback = (DeviceEventListener) listener;
            int type = callback.outer.device.info.type;
            // Matching is by exact address string; state 101 suppresses the request.
            if (callback.outer.device.info.address.equals(address) && callback.outer.device.info.state != 101) {
                CmdInfo cmdInfo = new CmdInfo(callback.outer.device.info.type);
                AppSession.getInstance().send(cmdInfo, new FirmwareCallback());
            }
        }
    }

    public DeviceCheckTask(GattConnectionManager owner, String address) {
        this.owner = owner;
        this.address = address;
    }
}
