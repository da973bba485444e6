/*
 * Runnable that passes an address and three caller-chosen integers unchanged to the owner's
 * listener as a connection state change. The listener field is read at run time, so the call is
 * skipped if none is set then.
 */
package app.ble.command;

import app.ble.callback.BleEvent;

public final class ReportIndexTask implements Runnable {
    public final GattConnectionManager owner;
    public final String address;
    public final int first;
    public final int second;
    public final int third;

    @Override
    public final void run() {
        BleEvent listener = owner.listener;
        if (listener != null) {
            listener.onConnectionStateChange(address, first, second, third);
        }
    }

    public ReportIndexTask(GattConnectionManager owner, String address, int first, int second, int third) {
        this.owner = owner;
        this.address = address;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
