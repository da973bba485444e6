/*
 * Observer for a stream of Longs on the rope sports screen that keeps its subscription on the
 * activity. Each value sends a battery query command to the current device, or to the sport device
 * when no current device is set. Nothing is sent when neither device is present.
 */
package app.listeners;

import androidx.annotation.NonNull;

import app.bluetooth.callback.BatteryQueryCallback;
import app.bluetooth.callback.SessionManager;

import app.ble.session.AppSession;
import b.i.a.util.NetworkUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.dc.fitness.bluetooth.bean.CmdInfo;
import com.x.fitness.activities.RopeSportsActivity;
import com.x.fitness.entities.BatchDeviceInfo;

public class RopeSportsObserver implements Observer< Long > {

    public final RopeSportsActivity activity;

    public RopeSportsObserver(RopeSportsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        activity.disposable = d;
    }

    @Override
    public void onNext(@NonNull Long aLong) {
        BatchDeviceInfo batchDeviceInfo = SessionManager.getInstance(null).deviceManager.currentDevice;
        if (batchDeviceInfo == null) {
            batchDeviceInfo = SessionManager.getInstance(null).deviceManager.sportDevice;
        }
        if (batchDeviceInfo != null) {
            // The command carries the device's type and the value 2, and its reply goes to a new
            // BatteryQueryCallback.
            CmdInfo cm = new CmdInfo(batchDeviceInfo.deviceInfo.type, null, 2, null);
            AppSession.getInstance().sendCommand(cm, new BatteryQueryCallback());
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // An error disposes the activity's stored subscription; completion leaves it untouched.
        NetworkUtils.disposeQuietly(activity.disposable);
    }

    @Override
    public void onComplete() {

    }
}
