/*
 * Pushes payloads to a device's cached write characteristic and tracks connection and write state,
 * acting as both the data and the GATT callback. onServicesDiscovered has to run first: it stores
 * the write characteristic on the BleDevice and sets the device to state 2, which
 * canWriteCharacteristic and CommandQueue.process read. writeCharacteristic then hands bytes to
 * the GATT and blocks in waitUntilIdle until writeState reaches 2 or 3, so that field must be set
 * outside the waiting call when a write completes. resetState zeroes both state fields and
 * notifies BleManager's device callback on the main thread.
 */
package app.ble.command;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import androidx.annotation.NonNull;

import app.ble.bean.DataBean;
import app.ble.callback.DataCallback;
import app.ble.callback.GattCallback;
import app.ble.callback.ResponseCallback;
import app.ble.constant.BleConstants;
import app.ble.device.BleDevice;
import app.bluetooth.command.BleManager;
import app.bluetooth.command.StateChangeTask;
import app.util.StringUtils;
import app.util.io.ThreadUtils;

import com.dc.fitness.bluetooth.device.BleService;

public class BleConnectionManager implements DataCallback, GattCallback {
    public static final String TAG = BleService.class.getSimpleName();

    public CommandQueue commandQueue;
    /**
     * Set to 2 when the write service is found after discovery and back to 0 by resetState.
     */
    public int connectionState = 0;
    /**
     * 0 lets writeCharacteristic start a write; waitUntilIdle treats 2 and 3 as finished and
     * stores 4 when it runs out of time.
     */
    public int writeState = 0;

    /**
     * Returns 0 when the characteristic can be written, 3 without a GATT,
     * 8 while the device is not ready and 11 when the property is missing.
     */
    public final int canWriteCharacteristic(BleDevice bleDevice, BluetoothGattCharacteristic characteristic, int property) {
        int result;
        if (bleDevice.gatt == null) {
            result = 3;
        } else if (characteristic != null && (property & characteristic.getProperties()) > 0) {
            // A device still at state 0 gives 8 even when the property matches; any other state,
            // such as 2 after discovery, allows the write.
            result = bleDevice.state != 0 ? 0 : 8;
        } else {
            StringUtils.newBuilder("canWriteCharacteristic+++")
                    .append(characteristic == null ? "null" : (Object) Integer.valueOf(characteristic.getProperties()))
                    .toString();
            result = 11;
        }
        return result;
    }

    public final int writeCharacteristic(@NonNull BleDevice bleDevice, byte[] data) {
        // A write only starts when writeState is 0 and a characteristic is cached; anything else
        // returns 3 at once.
        if (this.writeState == 0) {
            BluetoothGattCharacteristic characteristic = bleDevice.characteristic;
            if (characteristic != null) {
                try {
                    characteristic.setValue(data);
                    // Write type 1 is WRITE_TYPE_NO_RESPONSE, the same type onServicesDiscovered
                    // sets.
                    bleDevice.characteristic.setWriteType(1);
                    boolean flag = writeCharacteristic(bleDevice.gatt, bleDevice.characteristic);
                    // j counts retries and the loop breaks after the sixth, so at most seven
                    // writes are tried in all, each retry after a full waitUntilIdle.
                    int j = 0;
                    // retry the write, waiting for the previous one to finish in between
                    while (!flag) {
                        waitUntilIdle();
                        flag = writeCharacteristic(bleDevice.gatt, bleDevice.characteristic);
                        j++;
                        if (flag || j > 5) {
                            break;
                        }
                    }
                    if (flag) {
                        // The result is the writeState seen after this wait: 2 or 3 when
                        // completion was reported in time, otherwise 4.
                        waitUntilIdle();
                        return this.writeState;
                    }
                    return 3;
                } catch (Exception e) {
                    e.printStackTrace();
                    return 3;
                }
            }
        }
        return 3;
    }

    public void onServicesDiscovered(@NonNull BleDevice dev, @NonNull BluetoothGatt gatt) {
        // Without the expected service the device goes to onConnected instead and no state field
        // is changed.
        BluetoothGattService service = gatt.getService(BleConstants.SERVICE_UUID);
        if (service != null) {
            BluetoothGattCharacteristic characteristic = service.getCharacteristic(BleConstants.WRITE_CHARACTERISTIC_UUID);
            if (characteristic != null)
            {
                characteristic.setWriteType(1);
                dev.characteristic = characteristic;
            }

            // Reports an MTU of 999 with status 0 through the onMtuChanged hook, which is empty in
            // this class.
            onMtuChanged(gatt, 0, 999);
            // State 2 lets canWriteCharacteristic return 0 and lets CommandQueue.process start
            // this device's pending commands.
            dev.state = dev.connectState = 2;
            this.connectionState = 2;
            return;
        }
        onConnected(gatt);
    }

    public final boolean writeCharacteristic(BluetoothGatt bg, BluetoothGattCharacteristic c) {
        if (bg != null) {
            if (c != null) {
                // A characteristic without either write property returns false without touching
                // the GATT; otherwise the result is whether the stack accepted the write.
                if ((c.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE) != 0 || (c.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0)
                    return bg.writeCharacteristic(c);
            }
        }
        return false;
    }

    public final void notifyResult(boolean success, int code, ResponseCallback callback) {
        if (callback != null) {
            BleManager.getInstance().postResult(success, code, callback);
        }
    }

    public void resetState(boolean connected, int code) {
        this.connectionState = 0;
        this.writeState = 0;
        BleManager manager = BleManager.getInstance();
        manager.ready = false;
        // The StateChangeTask is posted to the main thread only when BleManager has a device
        // callback registered.
        if (manager.deviceCallback != null) {
            ThreadUtils.runOnMainThread(new StateChangeTask(manager, connected, code));
        }
    }

    /** Busy-waits until the write state reports completion; gives up and sets state 4 after the time budget. */
    public final void waitUntilIdle() {
        // 50001 polls with a 20 microsecond sleep request each give a nominal budget of about one
        // second; the real wait is longer wherever sleeps are coarser.
        long remaining = 50001L;
        while (true) {
            long next = remaining - 1L;
            if (remaining <= 0L) {
                break;
            }
            int state = this.writeState;
            if (state == 3 || state == 2) {
                return;
            }
            try {
                Thread.sleep(0L, 20000);
            } catch (InterruptedException e) {
                // An interrupt does not end the wait; the countdown just continues.
                e.printStackTrace();
            }
            remaining = next;
        }
        this.writeState = 4;
    }

    /**
     * The callback hooks from here down do nothing, except shouldRetry, which always lets a
     * command proceed, and createCommand, which returns null so PacketDispatcher posts no reply
     * result.
     */
    @Override
    public void onResponse(boolean isConnected, int code) {}

    @Override
    public void onParsed(DataBean bean) {}

    @Override
    public void onCommand(CharacteristicCommand command) {}

    @Override
    public void onDevice(BluetoothDevice device) {}

    @Override
    public void onDiscoveryResult(BluetoothGatt gatt, boolean succeeded) {}

    @Override
    public void onError(String address, boolean first, boolean second) {}

    @Override
    public void onDisconnected() {}

    @Override
    public void onConnected(BluetoothGatt gatt) {}

    @Override
    public void onException(BleDevice dev) {}

    @Override
    public void onMtuChanged(BluetoothGatt gatt, int status, int mtu) {}

    @Override
    public boolean shouldRetry(CharacteristicCommand command) {
        return true;
    }

    @Override
    public void onTimeout(long delayMillis) {}

    @Override
    public void onDataReceived(String address, long delayMillis) {}

    @Override
    public void onFailure(BleDevice dev, BluetoothGatt gatt) {}

    @Override
    public CharacteristicCommand createCommand(BleDevice dev, int value, boolean isStatus, int code) {
        return null;
    }
}
