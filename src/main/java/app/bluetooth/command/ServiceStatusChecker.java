/*
 * Reports whether Bluetooth is enabled by asking the BleManager singleton on every call.
 */
package app.bluetooth.command;

import app.ble.session.AppSession;

/**
 * 服务状态检查器
 */
public class ServiceStatusChecker {

    public static final String tag = AppSession.class.getSimpleName();

    public boolean isEnabled() {
        return BleManager.getInstance().isBluetoothEnabled();
    }

}
