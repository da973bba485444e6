/*
 * Callable that tries to connect to the device at the stored address and returns whether it
 * succeeded. It reuses a BleDevice the manager already knows, otherwise builds a new one from the
 * adapter's remote device, then hands it to the manager's connect.
 */
package app.bluetooth.command;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import app.ble.device.BleDevice;

import com.dc.fitness.bluetooth.bean.DeviceInfo;

import java.util.concurrent.Callable;

/**
 * 连接任务执行者，返回连接结果
 */
public final class ConnectCallable implements Callable<Boolean> {

    public final DeviceInfoObserver manager;
    public final DeviceInfo device;

    public ConnectCallable(DeviceInfoObserver manager, DeviceInfo device) {
        this.manager = manager;
        this.device = device;
    }

    @Override
    public final Boolean call() {
        BleManager bleManager = manager.manager;
        String address = device.address;
        boolean connected = false;
        // With Bluetooth off, no attempt is made and the result stays false.
        if (bleManager.isBluetoothEnabled()) {
            BleDevice target = null;
            // 在已有设备中按地址查找
            bleManager.lockRead();
            for (BleDevice candidate : bleManager.devices) {
                if (candidate.getAddress().equals(address)) {
                    target = candidate;
                    break;
                }
            }
            bleManager.unlockRead();
            if (target == null) {
                BluetoothAdapter adapter = bleManager.bluetoothAdapter;
                if (adapter != null) {
                    BluetoothDevice remoteDevice = adapter.getRemoteDevice(address);
                    // Without an application context, no new device is built and false is returned
                    // at once.
                    if (bleManager.appContext == null) {
                        return false;
                    }
                    target = new BleDevice(device, remoteDevice);
                }
            }
            if (target != null && bleManager.connect(target)) {
                connected = true;
            }
        }
        return connected;
    }
}
