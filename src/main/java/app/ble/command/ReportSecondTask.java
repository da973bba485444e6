/*
 * Runnable that, if the owner has a listener when it runs, reports a connection state change for
 * an address. It passes the device's rssi as read at that moment, -1, and a fixed last value of 2.
 */
package app.ble.command;

import app.ble.callback.BleEvent;
import app.ble.device.BleDevice;

public final class ReportSecondTask implements Runnable {
    public final GattConnectionManager owner;
    public final String address;
    public final BleDevice result;

    @Override
    public final void run() {
        BleEvent listener = owner.listener;
        if (listener != null) {
            listener.onConnectionStateChange(address, result.rssi, -1, 2);
        }
    }

    public ReportSecondTask(GattConnectionManager owner, String address, BleDevice result) {
        this.owner = owner;
        this.address = address;
        this.result = result;
    }
}
