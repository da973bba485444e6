/*
 * Maps each incoming value to a new PendingDeviceObservable. The observable is built from the
 * search activity, device manager and batch device info captured at construction. The value itself
 * is only cast to Long, so every call yields an observable over the same three inputs.
 */
package app.listeners;

import com.x.fitness.activities.BluetoothSearchActivity;
import com.x.fitness.entities.BatchDeviceInfo;

import app.bluetooth.callback.DeviceManager;

import java.util.Objects;

import io.reactivex.functions.Function;

public final class BluetoothConnectMapper implements Function {
    public final BluetoothSearchActivity activity;
    public final DeviceManager config;
    public final BatchDeviceInfo deviceInfo;

    public BluetoothConnectMapper(BluetoothSearchActivity bluetoothSearchActivity, DeviceManager deviceManager, BatchDeviceInfo batchDeviceInfo) {
        this.activity = bluetoothSearchActivity;
        this.config = deviceManager;
        this.deviceInfo = batchDeviceInfo;
    }

    @Override
    public final Object apply(Object obj) {
        BluetoothSearchActivity bluetoothSearchActivity = this.activity;
        DeviceManager deviceManager = this.config;
        BatchDeviceInfo batchDeviceInfo = this.deviceInfo;
        Long l = (Long) obj;
        // Throws NullPointerException when the captured activity is null, before any observable is
        // built.
        Objects.requireNonNull(bluetoothSearchActivity);
        return new PendingDeviceObservable(bluetoothSearchActivity, deviceManager, batchDeviceInfo);
    }
}
