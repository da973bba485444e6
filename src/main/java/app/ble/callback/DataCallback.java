/*
 * Callback that adds to response handling the building of a characteristic command for a device
 * slot and the receipt of data keyed by a cache key and a millisecond timestamp.
 */
package app.ble.callback;

import androidx.annotation.NonNull;

import app.ble.command.CharacteristicCommand;
import app.ble.device.BleDevice;

public interface DataCallback extends ResponseCallback {
    CharacteristicCommand createCommand(@NonNull BleDevice connection, int slot, boolean value, int kind);

    void onDataReceived(String cacheKey, long timestampMs);
}
