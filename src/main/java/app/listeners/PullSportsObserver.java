/*
 * Handles each emission of an observable for PullSportsActivity. onNext advances the activity's
 * elapsed counter, updates the time label when allowed, and checks the shared session's current
 * device for a lost connection. onSubscribe stores the Disposable in activity.subscription.
 */
package app.listeners;

import android.app.Dialog;

import androidx.annotation.NonNull;

import app.bluetooth.callback.SessionManager;
import b.i.a.util.TimeFormatter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.x.fitness.activities.PullSportsActivity;
import com.x.fitness.databinding.AcPullSportsBinding;
import com.x.fitness.entities.BatchDeviceInfo;

public class PullSportsObserver implements Observer {

    public final PullSportsActivity activity;

    public PullSportsObserver(PullSportsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(@NonNull Object o) {
        AcPullSportsBinding pullSportsBinding;
        // The counter grows on every emission even when the label below is not updated, so the
        // label catches up to the full count once updates resume.
        activity.elapsedTime += 1;

        // The label changes only when there is an active device, layoutOnTop is false and
        // reportSubmitted is false.
        if (activity.getActiveDevice() != null) {
            if (!activity.layoutOnTop) {
                if (!activity.reportSubmitted) {
                    long elapsedTimeMillis = activity.elapsedTime;
                    pullSportsBinding = activity.binding;
                    pullSportsBinding.timeText.setText(TimeFormatter.formatSeconds(elapsedTimeMillis));
                }
            }
        }

        BatchDeviceInfo batchDeviceInfo = SessionManager.getInstance(null)
                .deviceManager
                .currentDevice;

        // 检测是否设备断开；已有弹框显示时不再弹出
        Dialog progressDialog = activity.dialog;
        // This check runs on every emission, so the isShowing test stops a second dialog while one
        // is already up. A state other than 2 triggers the dialog only when no connectionListener
        // is registered.
        if (!(progressDialog != null && progressDialog.isShowing())
                && batchDeviceInfo != null
                && batchDeviceInfo.deviceInfo.connectState != 2) {
            if (SessionManager.getInstance(null)
                    .deviceManager
                    .connectionListener == null) {

                activity.showDialog(
                        activity.getString(2131755522),
                        true,
                        false,
                        null);
            }
        }

    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        activity.subscription = d;
    }

    @Override
    public void onError(@NonNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
