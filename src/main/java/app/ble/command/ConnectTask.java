/*
 * Runnable that, when run, hands the captured Bluetooth device to the owner's controller through
 * onDevice.
 */
package app.ble.command;

import android.bluetooth.BluetoothDevice;

public final class ConnectTask implements Runnable {
    public final BleMessageHandler owner;
    public final BluetoothDevice device;

    @Override
    public final void run() {
        owner.controller.onDevice(device);
    }

    public ConnectTask(BleMessageHandler owner, BluetoothDevice device) {
        this.owner = owner;
        this.device = device;
    }
}
