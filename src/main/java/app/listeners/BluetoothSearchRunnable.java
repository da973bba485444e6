/*
 * Runnable that refreshes the Bluetooth search activity's device list and then restarts the
 * search, passing false for both of restartSearch's flags.
 */
package app.listeners;

import com.x.fitness.activities.BluetoothSearchActivity;

public final class BluetoothSearchRunnable implements Runnable {
    public final BluetoothSearchActivity activity;

    public BluetoothSearchRunnable(BluetoothSearchActivity bluetoothSearchActivity) {
        this.activity = bluetoothSearchActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BluetoothSearchActivity bluetoothSearchActivity = this.activity;
        bluetoothSearchActivity.refreshDeviceList();
        bluetoothSearchActivity.restartSearch(false, false);
    }
}
