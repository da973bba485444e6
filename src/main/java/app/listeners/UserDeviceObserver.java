/*
 * Handles the bound-device list response on the user device screen. A non-empty page replaces the
 * activity's `devices` list, hides the empty-state views and refreshes the adapter. Empty results,
 * failures and errors show the bind footer instead. Every path except `onComplete` dismisses the
 * loading dialog.
 */
package app.listeners;

import android.view.View;

import androidx.annotation.NonNull;

import app.net.api.ResultCallback;

import io.reactivex.disposables.Disposable;

import com.x.fitness.activities.UserDeviceActivity;
import com.x.fitness.servdatas.PageInfo;

public class UserDeviceObserver implements ResultCallback {
    private final UserDeviceActivity activity;

    public UserDeviceObserver(UserDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        // The subscription is kept on the activity so the request can be disposed there.
        this.activity.devicesDisposable = d;
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        // Failures show the bind footer with `true`, while an empty list below passes `false`. The
        // two cases differ only in that flag.
        UserDeviceActivity.showBindFooter(this.activity,true);
        this.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object obj) {
        final PageInfo pageData;
        pageData = (PageInfo) obj;
        // A null page, null list or empty list takes the empty branch.
        if (pageData != null && pageData.getList() != null && pageData.getList().size() > 0) {
            // Clearing before adding replaces the list, so a repeated response does not duplicate
            // devices.
            this.activity.devices.clear();
            this.activity.devices.addAll(pageData.getList());
            // With devices present, the first divider is shown and the empty-state image, text,
            // button and second divider are hidden.
            activity.binding.firstDivider.setVisibility(View.VISIBLE);
            activity.binding.secondDivider.setVisibility(View.GONE);
            activity.binding.imageView.setVisibility(View.GONE);
            activity.binding.textView.setVisibility(View.GONE);
            activity.binding.commonButton.setVisibility(View.GONE);
            // The adapter is given the activity's own list, not a copy, along with a `true` flag.
            this.activity.deviceAdapter.setItems(this.activity.devices, true);
        } else {
            UserDeviceActivity.showBindFooter(this.activity, false);
        }

        // The dialog is dismissed after both branches, so the loading state always ends on
        // success.
        this.activity.dismissDialog();
    }

    @Override
    public void onError(Throwable t) {
        UserDeviceActivity.showBindFooter(this.activity,true);
        // Errors are handled the same way as API failures.
        this.activity.dismissDialog();
    }

    @Override
    public void onComplete() {

    }
}
