/*
 * Handles the reply to a battery query; a failed send is only logged with its error code, and
 * parsed data is ignored.
 */
package app.bluetooth.callback;

import android.util.Log;

import app.ble.bean.DataBean;
import app.ble.callback.ResponseCallback;

public class BatteryQueryCallback implements ResponseCallback {

    @Override
    public void onResponse(boolean succeed, int errCode) {
        if (!succeed)
            Log.e("BluetoothManager", "query battery send failed " + errCode);
    }

    @Override
    public void onParsed(DataBean data) {
    }
}
