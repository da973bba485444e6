/*
 * Cleans up after a successful logout request, but only while the session still holds a live
 * activity. It stops device search, releases the device manager and clears the token and user. Off
 * the login screen it also finishes every tracked activity, starts the login screen in a fresh
 * task and drops the activity reference. It then empties the device manager's connected devices
 * and data callbacks and clears its pending device and listener. Failure and error results are
 * ignored, and any exception in the cleanup is only printed.
 */
package app.bluetooth.callback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.net.api.ResultCallback;
import io.reactivex.disposables.Disposable;

import com.x.fitness.XMoreApplication;
import com.x.fitness.activities.LoginActivity;

import java.lang.ref.WeakReference;

public class LogoutCallback implements ResultCallback<String> {

    public final SessionManager manager;

    public LogoutCallback(SessionManager mgr) {
        this.manager = mgr;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(String result) {
        // 登出成功
        final SessionManager session = manager;
        try {
            if (session.activityRef != null && session.activityRef.get() != null) {
                session.deviceManager.stopSearch();
                session.deviceManager.release();
                session.setToken(null);
                session.setUserInfo(null);
                session.activityRef.get().dismissDialog();
                if (!(session.activityRef.get() instanceof LoginActivity)) {
                    final Context context = session.getContext();
                    // The session context is cast to the application object to reach its list of
                    // tracked activities; any other context type throws here, and the catch then
                    // skips the rest of the cleanup.
                    final XMoreApplication application = (XMoreApplication) context;
                    for (WeakReference<Activity> reference : application.activities) {
                        // Cleared references are skipped, and activities already finishing are
                        // dropped from the list without a second finish call.
                        if (reference != null && reference.get() != null) {
                            application.activities.remove(reference);
                            if (!reference.get().isFinishing()) {
                                reference.get().finish();
                            }
                        }
                    }
                    final Intent intent = new Intent(context, LoginActivity.class);
                    // NEW_TASK is needed to start an activity from a non-activity context, and
                    // CLEAR_TASK leaves the login screen as the only activity in that task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                    // With the reference gone, getActivity returns null and handleError returns
                    // early.
                    session.activityRef.clear();
                    session.activityRef = null;
                }
                // This device-state reset runs whether or not the login screen was already
                // showing.
                final DeviceManager deviceManager = session.deviceManager;
                deviceManager.connectedDevices.clear();
                deviceManager.dataCallbacks.clear();
                deviceManager.pendingDevice = null;
                deviceManager.connectionListener = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int errCode, String text) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
