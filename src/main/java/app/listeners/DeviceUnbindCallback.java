/*
 * Receives the server's answer to an unbind request for the device detail screen. Failures and
 * errors are logged and shown as a toast. Success returns RESULT_OK with no data and closes the
 * screen, then disconnects the session's current device and saves null as the device, but only if
 * that device is the one just unbound.
 */
package app.listeners;

import android.app.Activity;
import android.util.Log;

import app.bluetooth.callback.SessionManager;
import app.net.api.ResultCallback;

import app.util.AppUtils;

import io.reactivex.disposables.Disposable;

import com.x.fitness.R;
import com.x.fitness.activities.DeviceDetailActivity;
import com.x.fitness.entities.BatchDeviceInfo;

public class DeviceUnbindCallback implements ResultCallback {

    public final DeviceDetailActivity activity;

    public DeviceUnbindCallback(final DeviceDetailActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onFailure(final int code, final String msg) {

        Log.e("fitlog", "unbindDevice fail for code=" + code + ";" + msg);
        activity.showToast(R.string.msg_device_unbind_failed);
    }

    @Override
    public void onError(final Throwable e) {

        Log.e("fitlog", "unbindDevice fail,", e);
        activity.showToast(R.string.msg_device_unbind_failed);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(final Disposable d) {

        // Stored so that DeviceUnbindAction can dispose this request before starting another.
        activity.bindDisposable = d;
    }

    @Override
    public void onSuccess(final Object t) {

        final String result = (String) t;
        activity.showToast(R.string.msg_device_unbind_success);
        activity.setResult(Activity.RESULT_OK, null);
        activity.finish();
        final BatchDeviceInfo deviceInfo = SessionManager.getInstance(null).deviceManager.currentDevice;
        if (deviceInfo != null) {
            // The connected device's address is compared with the unbound MAC; only a match
            // disconnects it, so unbinding another device leaves the live connection alone.
            if (deviceInfo.deviceInfo.getAddress().equals(activity.deviceInfo.getMac())) {
                SessionManager.getInstance(null).deviceManager.disconnectCurrent();
                AppUtils.saveDevice(activity, null);
            }
        }
    }
}
