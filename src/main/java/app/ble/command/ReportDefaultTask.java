/*
 * Runnable that reports a connection state change for an address with the device's rssi, -1 and 0.
 * The owner's listener must already be set, because it is not checked.
 */
package app.ble.command;

import app.ble.device.BleDevice;

public final class ReportDefaultTask implements Runnable {
    public final GattConnectionManager owner;
    public final String address;
    public final BleDevice result;

    @Override
    public final void run() {
        owner.listener.onConnectionStateChange(address, result.rssi, -1, 0);
    }

    public ReportDefaultTask(GattConnectionManager owner, String address, BleDevice result) {
        this.owner = owner;
        this.address = address;
        this.result = result;
    }
}
