/*
 * Describes one GATT operation on a connection: the target characteristic, the payload, a slot, a
 * kind and an optional response callback. The constructor derives a value from the payload once,
 * according to the connection's deviceType, and uses -1 when the payload is null or too short or
 * the type is not handled. Static factories fix the slot and kind for notify, indicate and write
 * requests; attempts and retryCount are the only fields that can change afterwards.
 */
package app.ble.command;

import android.bluetooth.BluetoothGattCharacteristic;

import androidx.annotation.NonNull;

import app.ble.callback.ResponseCallback;
import app.ble.device.BleDevice;

public final class CharacteristicCommand {
    public final byte[] data;
    public final BluetoothGattCharacteristic characteristic;
    @NonNull
    public final BleDevice connection;
    public final int kind;
    public final int value;
    public final ResponseCallback callback;
    public final int slot;
    /**
     * Unlike the other fields, these two are mutable: attempts starts at 0 and retryCount at 1.
     */
    public int attempts;
    public int retryCount = 1;

    public CharacteristicCommand(@NonNull BleDevice connection, int slot, int kind, BluetoothGattCharacteristic characteristic, byte[] data, ResponseCallback callback) {

        this.connection = connection;

        // The command value is derived from the payload in a device-type specific way
        switch (connection.deviceType) {
            case 4:
            case 5:
                this.value = data != null && data.length > 1 ? data[0] << data[1] + 8 : -1;
                break;
            case 6:
                // Type 6 needs at least 20 bytes; a shorter or null payload gives -1.
                if (data != null && data.length >= 20) {
                    if ((byte) (data[1] & 255) == 36) {
                        this.value = data[1] << data[2] + 8;
                    } else {
                        // Example: when data[1] is 5 the value is 5 << 8 = 1280.
                        this.value = data[1] << 8;
                    }
                } else {
                    this.value = -1;
                }
                break;
            case 1:
            case 3:
                if (data == null) {
                    this.value = -1;
                } else {
                    int shift = 0;
                    for (int i = 0; i < data.length; ++i) {
                        shift += ((int) data[i] << ((2 - i) * 8));
                    }

                    this.value = shift;
                }
                break;
            // Type 2 and any unlisted device type get -1, the same marker used for a null or short
            // payload.
            case 2:
            default:
                this.value = -1;
                break;
        }

        this.slot = slot;
        this.kind = kind;
        this.characteristic = characteristic;
        this.data = data;
        this.callback = callback;
    }

    @NonNull
    public static CharacteristicCommand createNotify(BleDevice connection, BluetoothGattCharacteristic characteristic, boolean enabled) {
        byte[] value = {(byte) (enabled ? 1 : 0)};
        // Uses slot 3 and kind 1, with a one-byte payload of 1 or 0 and no callback; for device
        // types 1 and 3 the value is that byte shifted left 16 bits, so enabled gives 65536, while
        // types 4, 5 and 6 get -1 because the payload is too short.
        return new CharacteristicCommand(connection, 3, 1, characteristic, value, null);
    }

    @NonNull
    public static CharacteristicCommand createIndicate(BleDevice connection, BluetoothGattCharacteristic characteristic, boolean enabled) {
        byte[] value = {(byte) (enabled ? 1 : 0)};
        // Same payload as createNotify but with slot 2; kind is also 1, so the slot is the only
        // thing that tells the two apart.
        return new CharacteristicCommand(connection, 2, 1, characteristic, value, null);
    }

    @NonNull
    public static CharacteristicCommand createWrite(BleDevice connection, BluetoothGattCharacteristic characteristic, byte[] data, ResponseCallback callback) {
        // Uses slot 4 and kind 2, so isIndicateOrWrite is true and isNotifyOrWrite is false for
        // it.
        return new CharacteristicCommand(connection, 4, 2, characteristic, data, callback);
    }

    @NonNull
    public static CharacteristicCommand createWriteSlot(BleDevice connection, int kind, BluetoothGattCharacteristic characteristic, byte[] data, ResponseCallback callback) {
        // Uses slot 1 with the caller's kind; of these factories, only this one can produce kind 3
        // or 4.
        return new CharacteristicCommand(connection, 1, kind, characteristic, data, callback);
    }

    public boolean isNotifyOrWrite() {
        // True only for kind 3 or 4, which none of the fixed-kind factories produce.
        return kind == 4 || kind == 3;
    }

    public boolean isIndicateOrWrite() {
        // True for kind 2 or 4, so every command built by createWrite passes this check.
        return kind == 4 || kind == 2;
    }
}
