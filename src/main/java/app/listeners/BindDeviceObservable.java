/*
 * Emits the given device info to a subscriber only while the Bluetooth session has no current
 * device. This turns the "nothing connected yet" check into a one-shot Rx source.
 */
package app.listeners;

import app.bluetooth.callback.SessionManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import com.x.fitness.activities.UserDeviceActivity;
import com.x.fitness.servdatas.BindDeviceInfo;

public class BindDeviceObservable extends Observable<BindDeviceInfo> {

    private final BindDeviceInfo info;

    public BindDeviceObservable(UserDeviceActivity userDeviceActivity, BindDeviceInfo info) {
        this.info = info;
    }

    @Override
    public void subscribeActual(Observer<? super BindDeviceInfo> observer) {
        // An empty disposable meets the Rx rule that `onSubscribe` is called before any other
        // signal. It still lets the observer dispose at once.
        Disposable d = Disposables.empty();
        observer.onSubscribe(d);
        // The item is emitted at most once per subscription, and only if the observer has not
        // disposed and no device is current. No completion or error signal follows.
        if (!d.isDisposed() && SessionManager.getInstance(null).deviceManager.currentDevice == null) {
            observer.onNext(info);
        }
    }
}
