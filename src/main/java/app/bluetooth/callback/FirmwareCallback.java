/*
 * Handles the reply to a firmware-info request for the current device of the shared DeviceManager.
 * Parsed data in any of three bean shapes copies its name and state into the device's firmware
 * name and version. It then notifies with code 0 and uploads the device info. Each branch ends by
 * either scheduling a disconnect or resetting the device timer and setting the device paused.
 */
package app.bluetooth.callback;

import android.util.Log;

import app.ble.bean.DataBean;
import app.ble.bean.device.DerivedStringBean;
import app.ble.bean.named.NamedStringBean;
import app.ble.bean.sensor.TaggedStringBean;
import app.ble.callback.ResponseCallback;
import com.x.fitness.entities.BatchDeviceInfo;

public class FirmwareCallback implements ResponseCallback {

    @Override
    public void onResponse(boolean succeed, int errCode) {
        // A failed send only clears the paused flag and leaves the device info unchanged.
        if (!succeed) {
            Log.e("BluetoothManager", "get firmware send failed " + errCode);
            DeviceManager deviceManager = SessionManager.getInstance(null).deviceManager;
            deviceManager.setDevicePaused(false);
        }
    }

    @Override
    public void onParsed(DataBean data) {
        DeviceManager deviceManager = SessionManager.getInstance(null).deviceManager;
        BatchDeviceInfo batchDeviceInfo = deviceManager.currentDevice;
        // Without a current device there is nothing to update, so any parsed reply is dropped.
        if (batchDeviceInfo == null) return;
        if (data instanceof DerivedStringBean) {
            DerivedStringBean info = (DerivedStringBean) data;
            batchDeviceInfo.deviceInfo.firmwareName = info.name;
            batchDeviceInfo.deviceInfo.version = info.state;
            deviceManager.notifyData(0, data);
            deviceManager.uploadDeviceInfo(deviceManager.currentDevice.deviceInfo);
            // Only a DerivedStringBean from a device in mode 1 ends in a disconnect scheduled with
            // code 101.
            if (deviceManager.currentDevice.deviceInfo.deviceMode == 1) {
                deviceManager.scheduleDisconnect(101);
            } else {
                deviceManager.deviceTimer.reset();
                deviceManager.setDevicePaused(true);
            }
        } else if (data instanceof TaggedStringBean) {
            TaggedStringBean info = (TaggedStringBean) data;
            // A TaggedStringBean is used only when its type is 1; any other type leaves the device
            // untouched.
            if (info.type == 1) {
                batchDeviceInfo.deviceInfo.firmwareName = info.name;
                batchDeviceInfo.deviceInfo.version = info.state;
                deviceManager.notifyData(0, data);
                deviceManager.uploadDeviceInfo(deviceManager.currentDevice.deviceInfo);
                deviceManager.deviceTimer.reset();
                deviceManager.setDevicePaused(true);
            }
        } else if (data instanceof NamedStringBean) {
            NamedStringBean firmwareInfoData = (NamedStringBean) data;
            //设备固件信息
            batchDeviceInfo.deviceInfo.firmwareName = firmwareInfoData.name;
            batchDeviceInfo.deviceInfo.version = firmwareInfoData.state;
            deviceManager.notifyData(0, data);
            deviceManager.uploadDeviceInfo(deviceManager.currentDevice.deviceInfo);
            deviceManager.deviceTimer.reset();
            deviceManager.setDevicePaused(true);
        }
    }
}
