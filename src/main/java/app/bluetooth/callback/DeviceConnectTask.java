/*
 * Runnable that, when run, reports a connection state change for the stored device to the
 * manager's state callback, passing the device's address and type together with the fixed values
 * -1 and 0.
 */
package app.bluetooth.callback;

import com.x.fitness.entities.BatchDeviceInfo;

public final class DeviceConnectTask implements Runnable {

    public final DeviceManager manager;
    public final BatchDeviceInfo device;

    public DeviceConnectTask(DeviceManager manager, BatchDeviceInfo info) {
        this.manager = manager;
        this.device = info;
    }

    @Override
    public final void run() {
        manager.stateCallback.onConnectionStateChange(
                device.deviceInfo.address,
                device.deviceInfo.type,
                -1,
                0);
    }
}
