/*
 * Runnable that looks up the device manager from the session singleton when it runs, not when it
 * is built, and reports status 1 with the stored device's address and type through notifyStatus.
 */
package app.bluetooth.callback;

import com.x.fitness.entities.BatchDeviceInfo;

public final class DeviceStartTask implements Runnable {

    public final BatchDeviceInfo device;

    public DeviceStartTask(BatchDeviceInfo device) {
        this.device = device;
    }

    @Override
    public final void run() {
        final BatchDeviceInfo info = device;
        final DeviceManager manager = SessionManager.getInstance(null).deviceManager;
        manager.notifyStatus(1, info.deviceInfo.address, info.deviceInfo.type);
    }
}
