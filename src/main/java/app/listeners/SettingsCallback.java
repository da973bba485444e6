/*
 * Confirm handler on the settings screen that shows a loading indicator. When a user is logged in,
 * it calls the token service's logout on an I/O thread and delivers the response on the main
 * thread to a LogoutCallback bound to the session manager.
 */
package app.listeners;

import app.bluetooth.callback.LogoutCallback;
import app.bluetooth.callback.SessionManager;

import app.net.api.ApiFactory;
import app.net.api.DcResponseObserver;

import b.i.a.callback.SimpleActionListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.x.fitness.activities.SettingsActivity;

public class SettingsCallback implements SimpleActionListener {

    public final SettingsActivity activity;

    public SettingsCallback(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.showLoading();
        SessionManager manager = SessionManager.getInstance(null);
        // Without user info the loading indicator is still shown, but no request is made.
        if (manager.userInfo != null) {
            ApiFactory.createTokenService().logout()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new DcResponseObserver(new LogoutCallback(manager)));
        }
    }

    @Override
    public void onCancel() {

    }
}
