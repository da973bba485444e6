/*
 * Runnable that passes a captured gatt handle, status and third integer to the manager's
 * onMtuChanged on whichever thread executes it.
 */
package app.ble.command;

import android.bluetooth.BluetoothGatt;

public final class GattCallbackTask implements Runnable {
    public final GattConnectionManager manager;
    public final BluetoothGatt gatt;
    public final int status;
    public final int newState;

    @Override
    public final void run() {
        manager.onMtuChanged(gatt, status, newState);
    }

    public GattCallbackTask(GattConnectionManager manager, BluetoothGatt gatt, int status, int newState) {
        this.manager = manager;
        this.gatt = gatt;
        this.status = status;
        this.newState = newState;
    }
}
