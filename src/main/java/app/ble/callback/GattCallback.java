/*
 * Receives GATT lifecycle events for a connection: connection, service discovery, characteristic
 * commands, MTU changes, timeouts, errors and disconnection. shouldRetry lets the implementer
 * decide whether a given CharacteristicCommand is sent again, and onFailure reports a connection
 * together with its GATT handle.
 */
package app.ble.callback;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

import androidx.annotation.NonNull;

import app.ble.command.CharacteristicCommand;
import app.ble.device.BleDevice;

public interface GattCallback {
    void onConnected(BluetoothGatt gatt);

    void onDiscoveryResult(@NonNull BluetoothGatt gatt, boolean succeeded);

    void onCommand(@NonNull CharacteristicCommand request);

    void onDisconnected();

    void onTimeout(long timeoutMs);

    void onException(BleDevice connection);

    void onError(@NonNull String message, boolean isRemoteCommand, boolean success);

    boolean shouldRetry(CharacteristicCommand request);

    void onMtuChanged(BluetoothGatt gatt, int mtu, int status);

    void onDevice(BluetoothDevice device);

    void onFailure(@NonNull BleDevice connection, @NonNull BluetoothGatt gatt);
}
