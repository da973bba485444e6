/*
 * Handles the response to uploading selected sessions from the user plan screen. Success clears
 * the session's record selection, shows a toast and closes the screen. Failures and errors show a
 * load failure toast, and completion dismisses the loading dialog.
 */
package app.listeners;

import app.net.api.ResultCallback;

import app.bluetooth.callback.SessionManager;

import io.reactivex.disposables.Disposable;

import com.x.fitness.R;
import com.x.fitness.activities.UserPlanActivity;

public class UserPlanCallback implements ResultCallback {

    public final UserPlanActivity activity;

    public UserPlanCallback(final UserPlanActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onFailure(final int code, final String msg) {

        activity.showToast(R.string.msg_load_task_failed);
    }

    @Override
    public void onError(final Throwable e) {

        activity.showToast(R.string.msg_load_task_failed);
    }

    @Override
    public void onComplete() {

        activity.dismissDialog();
    }

    @Override
    public void onSubscribe(final Disposable d) {

        activity.requestTask = d;
    }

    @Override
    public void onSuccess(final Object t) {

        final String result = (String) t;
        // The selection is cleared only on success, so a failed upload keeps the chosen records.
        SessionManager.getInstance(null).clearRecordSelection();
        activity.showToast(R.string.msg_sessions_uploaded);
        activity.finish();
    }
}
