/*
 * Listener for a device search, told when it starts, of each device found, and of a status flag
 * with a code.
 */
package app.ble.callback;

import androidx.annotation.NonNull;

import com.dc.fitness.bluetooth.bean.DeviceInfo;

public interface DeviceListener {
    void onStart();

    void onDeviceFound(@NonNull DeviceInfo device);

    void onStatus(boolean success, int code);
}
