/*
 * Handles the reply to a rename command and drives the next step of the factory-settings screen.
 * On that screen, a failed send closes the dialog and shows an error toast. On success, the screen
 * either posts message 1 carrying the device type, or sets the device state to 0 and then shows a
 * dialog or posts message 2.
 */
package app.bluetooth.callback;

import android.app.Activity;
import android.os.Message;
import android.util.Log;

import app.ble.bean.DataBean;
import app.ble.callback.ResponseCallback;
import com.dc.fitness.bluetooth.bean.DeviceInfo;
import com.x.fitness.activities.FactorySettingActivity;
import com.x.fitness.entities.BatchDeviceInfo;

public class RenameCallback implements ResponseCallback {

    @Override
    public void onResponse(boolean succeed, int errCode) {
        if (!succeed)
            Log.e("BluetoothManager", "rename send failed " + errCode);
        DeviceManager deviceManager = SessionManager.getInstance(null).deviceManager;
        deviceManager.getClass();
        Activity activity = SessionManager.getInstance(null).getActivity();
        if (activity instanceof FactorySettingActivity) {
            FactorySettingActivity ins = (FactorySettingActivity) activity;
            if (!succeed) {
                ins.dismissDialog();
                ins.showToast(2131755527);
            } else {
                BatchDeviceInfo deviceInfo = deviceManager.currentDevice;
                // With no current device, the dialog is closed and nothing further happens.
                if (deviceInfo == null) {
                    ins.dismissDialog();
                    return;
                }
                // keep only flag 2 of the pending changes and go on with message 1 while it is set
                if (((ins.changeFlags &= 2) & 2) > 0) {
                    // Removing queued messages first keeps only one pending message 1, sent 100 ms
                    // later; message 2 below is handled the same way.
                    ins.handler.removeMessages(1);
                    Message message = ins.handler.obtainMessage(1);
                    message.arg1 = deviceInfo.deviceInfo.deviceType;
                    ins.handler.sendMessageDelayed(message, 100);
                } else {
                    deviceInfo.state = 0;
                    DeviceInfo info = deviceInfo.deviceInfo;
                    // Only a device with both type 3 and mode 3 gets the dialog, and message 2 is
                    // not posted in that case.
                    if (info.deviceType == 3 && info.deviceMode == 3) {
                        ins.showDialog(ins.getString(2131755166), true, false, null);
                    } else {
                        ins.handler.removeMessages(2);
                        ins.handler.sendEmptyMessageDelayed(2, 100);
                    }
                }
            }
        }
    }

    @Override
    public void onParsed(DataBean data) {
    }
}
