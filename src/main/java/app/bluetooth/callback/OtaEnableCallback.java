/*
 * Handles the reply to an OTA-enable command for one device, given by its address and its
 * BatchDeviceInfo at construction. Only a failed send does anything; parsed data is ignored.
 */
package app.bluetooth.callback;

import android.util.Log;

import app.ble.bean.DataBean;
import app.ble.callback.ResponseCallback;
import app.bluetooth.command.BleManager;
import app.device.callback.DeviceCallback;
import com.x.fitness.entities.BatchDeviceInfo;

/**
 * OTA程序升级启动响应回调
 */
public class OtaEnableCallback implements ResponseCallback {
    /**
     * 设备地址
     */
    public final String deviceAddress;
    /**
     * 设备信息
     */
    public final BatchDeviceInfo deviceInfo;

    public OtaEnableCallback(String address, BatchDeviceInfo info) {
        deviceAddress = address;
        deviceInfo = info;
    }

    @Override
    public void onResponse(boolean succeed, int errCode) {
        if (!succeed) {
            Log.e("OTA", "send OtaEnable " + succeed + ";" + errCode);
            // Error code 7 with a known address is still passed to the BleManager device callback
            // as ready for OTA, and the device state is set to 0.
            if (errCode == 7 && deviceAddress != null) {
                DeviceManager deviceManager = SessionManager.getInstance(null).deviceManager;
                DeviceCallback callback = BleManager.getInstance().deviceCallback;
                if (callback != null) {
                    callback.onOtaReady(deviceAddress);
                }
                deviceInfo.state = 0;
            } else {
                // Any other failure reports result 18 with no data, if a callback is registered.
                DeviceCallback callback = BleManager.getInstance().deviceCallback;
                if (callback != null)
                    callback.onResult(18, null);
            }
        }
    }

    @Override
    public void onParsed(DataBean data) {
    }
}
