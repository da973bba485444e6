package app.device.callback;

import androidx.annotation.NonNull;

/**
 * Callback for a device operation: start, stop, state changes, a result with message, timeout and
 * the device being ready for a firmware update.
 */
public interface DeviceCallback {
    void onUpdateStart();
    void onUpdateComplete();
    void onStateChanged(int state);
    void onResult(int state, String msg);
    void onTimeout();
    void onOtaReady(@NonNull String address);
}
