/*
 * Confirm-dialog listener that asks the server to unbind the shown device. On confirm it disposes
 * any earlier bind request, posts the device MAC as JSON and routes the response to a
 * DeviceUnbindCallback; cancel does nothing.
 */
package app.listeners;

import app.net.api.ApiFactory;
import app.net.api.DcResponseObserver;
import b.i.a.callback.SimpleActionListener;

import b.i.a.util.NetworkUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.alibaba.fastjson.JSONObject;
import com.x.fitness.activities.DeviceDetailActivity;

public class DeviceUnbindAction implements SimpleActionListener {

    public final DeviceDetailActivity activity;

    public DeviceUnbindAction(final DeviceDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onConfirm() {

        // The previous request is dropped first because the new callback overwrites bindDisposable
        // on subscribe, which would lose the old handle.
        NetworkUtils.disposeQuietly(activity.bindDisposable);

        final String bindMac = activity.deviceInfo.getMac();

        final DeviceUnbindCallback callback = new DeviceUnbindCallback(activity);

        final JSONObject requestParams = new JSONObject();

        requestParams.put("mac", bindMac);

        // The request runs on the IO scheduler and results arrive on the main thread, where the
        // callback touches views.
        ApiFactory.createTokenService().unbindDevice(requestParams)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DcResponseObserver(callback));
    }

    @Override
    public void onCancel() {

    }
}
