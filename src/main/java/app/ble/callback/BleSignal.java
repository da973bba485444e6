package app.ble.callback;

import app.ble.bean.DataBean;
import app.device.callback.DeviceCallback;

/**
 * Receives what the machines report and names the listener of firmware updates. Both do nothing
 * unless overridden, so an empty instance can stand in while searching.
 */
public interface BleSignal {
    default void onDataReceived(DataBean data) {
    }

    default DeviceCallback getScanner() {
        return null;
    }
}
