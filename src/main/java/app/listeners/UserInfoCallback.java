/*
 * Handles the response to saving the user info form. Success shows a long uploaded toast, asks the
 * session to request user info again and closes the screen. Failures and errors show the shared
 * request error, and completion dismisses the loading dialog.
 */
package app.listeners;

import android.widget.Toast;

import app.bluetooth.callback.SessionManager;
import app.net.api.ResultCallback;

import app.util.AppUtils;

import io.reactivex.disposables.Disposable;

import com.x.fitness.R;
import com.x.fitness.activities.UserInfoActivity;

public class UserInfoCallback implements ResultCallback {

    public final UserInfoActivity activity;

    public UserInfoCallback(final UserInfoActivity activity) {

        this.activity = activity;
    }
    @Override
    public void onFailure(final int code, final String msg) {

        AppUtils.showRequestError(activity);
    }

    @Override
    public void onComplete() {

        activity.dismissDialog();
    }

    @Override
    public void onError(final Throwable e) {

        AppUtils.showRequestError(activity);
    }

    @Override
    public void onSubscribe(final Disposable d) {

        activity.disposable = d;
    }

    @Override
    public void onSuccess(final Object t) {

        final String result = (String) t;

        Toast.makeText(activity, R.string.msg_uploaded, Toast.LENGTH_LONG).show();

        // Requested before finish, so the session reloads user info right after this save.
        SessionManager.getInstance(null).requestUserInfo(false);

        activity.finish();
    }
}
