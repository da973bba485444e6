package app.ble.device;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import app.bluetooth.command.ScanRecord;

import com.dc.fitness.bluetooth.bean.DeviceInfo;

/**
 * One remote machine as the Bluetooth stack tracks it: its GATT, the characteristics the setup
 * found and the counters of the connection and the command queue.
 */
public class BleDevice {
    public final BluetoothDevice device;
    /**
     * Null whenever no GATT is held; isConnected reads only this.
     */
    public BluetoothGatt gatt;
    /** The characteristic control commands are written to. */
    public BluetoothGattCharacteristic characteristic;
    public BluetoothGattCharacteristic writeCharacteristic;
    public BluetoothGattCharacteristic notifyCharacteristic;
    public BluetoothGattCharacteristic otaCharacteristic;
    public BluetoothGattCharacteristic dataCharacteristic;
    /** 0 disconnected, 1 commands queued, 2 connected, 3 a command in flight, 4 its reply handled. */
    public int state;
    /** 2 once the services are set up. */
    public int connectState;
    public int status;
    /** Protocol the notifications are parsed with (1 FTMS, 3 frames, 4 rope, 101 multi-mode). */
    public int mode;
    /** Machine type searched for (1 treadmill, 3 bike, 4 rope, 5 pull-up bar, 9 heart rate...). */
    public int deviceType;
    /** 1 for a machine that advertised the FTMS frame. */
    public int subType;
    public int flag;
    public int stage;
    public int bondState;
    public int writeType;
    public int writeMode;
    public int protocol;
    public int protocolType;
    public int version;
    public int connectionId;
    public int channel;
    public int rssi;
    public int retries;

    public BleDevice(BluetoothDevice device) {
        this.device = device;
        // Read once here; this class never reads the bond state again.
        this.bondState = device.getBondState();
    }

    /**
     * subType and flag both start as the advertised frame type; 1 marks a machine that advertised
     * the FTMS frame.
     */
    public BleDevice(ScanRecord record, BluetoothDevice device) {
        this(device);
        mode = record.mode;
        deviceType = record.deviceType;
        subType = flag = record.frameType;
    }

    /**
     * Leaves subType and flag at 0, as for a machine that didn't advertise the FTMS frame.
     */
    public BleDevice(DeviceInfo info, BluetoothDevice device) {
        this(device);
        mode = info.deviceMode;
        deviceType = info.type;
    }

    public String getAddress() {
        return device.getAddress();
    }

    /**
     * True as soon as a GATT is held, before the services are set up; isReady tells the two apart.
     */
    public boolean isConnected() {
        return gatt != null;
    }

    /**
     * State 0 means disconnected, so a held GATT in state 0 is not active.
     */
    public boolean isActive() {
        return isConnected() && state != 0;
    }

    public boolean isReady() {
        return connectState == 2;
    }

    public void setGatt(BluetoothGatt gatt) {
        this.gatt = gatt;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }
}
