/*
 * Runnable that hands one stored DeviceInfo to the manager's deviceListener through onDeviceFound;
 * the listener is read when the task runs, not at construction.
 */
package app.bluetooth.command;

import com.dc.fitness.bluetooth.bean.DeviceInfo;

/**
 * 将设备信息回调给设备监听器
 */
public final class BindDeviceTask implements Runnable {

    public final BleManager service;
    public final DeviceInfo deviceInfo;

    public BindDeviceTask(BleManager service, DeviceInfo deviceInfo) {
        this.service = service;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public final void run() {
        service.deviceListener.onDeviceFound(deviceInfo);
    }

}
