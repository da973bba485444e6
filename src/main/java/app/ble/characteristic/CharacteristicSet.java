/*
 * Holds nine GATT characteristic references for a connection, each starting null until assigned,
 * so code that reads one must handle null.
 */
package app.ble.characteristic;

import android.bluetooth.BluetoothGattCharacteristic;

public class CharacteristicSet {
    public BluetoothGattCharacteristic characteristicA = null;
    public BluetoothGattCharacteristic characteristicB = null;
    public BluetoothGattCharacteristic characteristicC = null;
    public BluetoothGattCharacteristic characteristicD = null;
    public BluetoothGattCharacteristic characteristicE = null;
    public BluetoothGattCharacteristic characteristicF = null;
    public BluetoothGattCharacteristic characteristicG = null;
    public BluetoothGattCharacteristic characteristicH = null;
    public BluetoothGattCharacteristic characteristicI = null;
}
