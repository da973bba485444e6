/*
 * Runnable that, if the owner has a listener when it runs, reports a connection state change for
 * an address. It passes the device's current rssi, -1, and the type chosen at construction as the
 * last value.
 */
package app.ble.command;

import app.ble.callback.BleEvent;
import app.ble.device.BleDevice;

public final class ReportWithTypeTask implements Runnable {
    public final GattConnectionManager owner;
    public final String address;
    public final BleDevice result;
    public final int type;

    @Override
    public final void run() {
        BleEvent listener = owner.listener;
        if (listener != null) {
            listener.onConnectionStateChange(address, result.rssi, -1, type);
        }
    }

    public ReportWithTypeTask(GattConnectionManager owner, String address, BleDevice result, int type) {
        this.owner = owner;
        this.address = address;
        this.result = result;
        this.type = type;
    }
}
