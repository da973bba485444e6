/*
 * Handles the reply to a reboot command by showing an error toast on the factory-settings screen
 * when the send failed.
 */
package app.bluetooth.callback;

import android.app.Activity;
import android.util.Log;

import app.ble.bean.DataBean;
import app.ble.callback.ResponseCallback;
import com.x.fitness.activities.BaseActivity;
import com.x.fitness.activities.FactorySettingActivity;

public class RebootCallback implements ResponseCallback {

    @Override
    public void onResponse(boolean succeed, int errCode) {
        if (!succeed) {
            Log.e("BluetoothManager", "reboot send failed " + errCode);
            // Error code 7 is counted as success, so it is logged but raises no toast.
            if (errCode == 7) succeed = true;
        }
        DeviceManager deviceManager = SessionManager.getInstance(null).deviceManager;
        deviceManager.getClass();
        Activity activity = SessionManager.getInstance(null).getActivity();
        // Feedback is given only when the session's current activity is a FactorySettingActivity;
        // any other activity, or null, gets none.
        if (activity instanceof FactorySettingActivity) {
            BaseActivity ins = (FactorySettingActivity) activity;
            if (!succeed) {
                ins.showToast(2131755167);
            }
        }
    }

    @Override
    public void onParsed(DataBean data) {
    }
}
