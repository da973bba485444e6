/*
 * RxJava mapping function that ignores its input and, for each item, returns a new
 * DeviceConnectObservable from the four values fixed at construction, so every emission yields a
 * fresh connect observable for the same device.
 */
package app.bluetooth.command;

import io.reactivex.functions.Function;
import app.ble.device.BleDevice;

import com.dc.fitness.bluetooth.bean.DeviceInfo;

/**
 * 连接转换器
 */
public final class ConnectMapper implements Function {

    public final BleManager service;

    public final BleDevice connection;

    public final DeviceInfo deviceInfo;

    public final boolean autoConnect;

    public ConnectMapper(BleManager service, BleDevice connection, DeviceInfo deviceInfo, boolean autoConnect) {
        this.service = service;
        this.connection = connection;
        this.deviceInfo = deviceInfo;
        this.autoConnect = autoConnect;
    }

    @Override
    public final Object apply(Object aLong) {
        return new DeviceConnectObservable(service, connection, deviceInfo, autoConnect);
    }

}
