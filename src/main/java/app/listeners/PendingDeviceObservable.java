package app.listeners;

import app.bluetooth.callback.DeviceManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposables;

import com.x.fitness.activities.BluetoothSearchActivity;
import com.x.fitness.entities.BatchDeviceInfo;

/*
    Emits the device info when the holder has no current device, or in mode 9 when it has no secondary device.
 */
public class PendingDeviceObservable extends Observable<BatchDeviceInfo> {

    public final DeviceManager holder;
    public final BatchDeviceInfo info;
    public final BluetoothSearchActivity activity;

    public PendingDeviceObservable(final BluetoothSearchActivity activity, final DeviceManager holder, final BatchDeviceInfo info) {

        this.activity = activity;
        this.holder = holder;
        this.info = info;
    }

    @Override
    public void subscribeActual(final Observer<? super BatchDeviceInfo> observer) {
        observer.onSubscribe(Disposables.empty());

        // Nothing is emitted when a current device exists and, in mode 9, a secondary device too;
        // otherwise the info is emitted once and the observer is never completed.
        if ((activity.mode != 9 || holder.secondaryDevice != null) && holder.currentDevice != null) {
            // do nothing
        } else {
            observer.onNext(info);
        }
    }
}
