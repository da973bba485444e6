/*
 * Handles the firmware update check from the device detail screen. The subscription is kept in
 * activity.otaDisposable and disposed on completion, when the loading dialog is also dismissed. A
 * result opens an update dialog when the server's version code is above the device firmware or an
 * OTA device is set; otherwise a toast says the firmware is current. Failures and errors only show
 * a toast.
 */
package app.listeners;

import app.dialog.UpdateDialog;
import app.net.api.ResultCallback;

import b.i.a.util.NetworkUtils;

import io.reactivex.disposables.Disposable;

import com.x.fitness.R;
import com.x.fitness.activities.DeviceDetailActivity;
import com.x.fitness.servdatas.DcUpdateInfo;

public class DeviceDetailCallback implements ResultCallback {

    public final DeviceDetailActivity activity;

    public DeviceDetailCallback(final DeviceDetailActivity activity) {

        this.activity = activity;
    }
    @Override
    public void onFailure(final int code, final String msg) {

        // A null server message falls back to the code plus the generic failure text, e.g. code
        // 500 gives "500:" followed by that text.
        String message = msg;
        if (message == null) {
            message = code + ":" + activity.getString(R.string.msg_ota_failed);
        }

        activity.showToastMessage(message);
    }

    @Override
    public void onComplete() {

        activity.dismissDialog();
        NetworkUtils.disposeQuietly(activity.otaDisposable);
    }

    @Override
    public void onError(final Throwable e) {

        activity.showToast(R.string.msg_ota_failed);
    }

    @Override
    public void onSubscribe(final Disposable d) {

        activity.otaDisposable = d;
    }

    @Override
    public void onSuccess(final Object t) {

        final DcUpdateInfo result = (DcUpdateInfo) t;

        // Either condition opens the dialog: version 12 against firmware 10 does, and a set
        // otaDevice does even when the versions match.
        if (result != null && (result.getAppVersionCode() > activity.firmwareVersion || activity.otaDevice != null)) {
            activity.newFirmwareVersion = result.getAppVersionCode();
            // Any open progress dialog is closed before the field is replaced by the update
            // dialog, so only one stays visible.
            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
            final UpdateDialog dialog = new UpdateDialog(activity, result, activity.deviceInfo.getType(), 1);
            activity.progressDialog = dialog;
            // apkPath is the OTA device's name when one is set, else null.
            dialog.apkPath = activity.otaDevice != null ? activity.otaDevice.deviceInfo.name : null;
            dialog.show();
        } else {
            activity.showToast(R.string.msg_latest_firmware);
        }
    }
}
