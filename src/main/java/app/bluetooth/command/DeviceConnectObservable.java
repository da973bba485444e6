/*
 * Emits the target DeviceInfo once a connection attempt is judged finished, and counts each
 * subscription as one attempt on the owner's shared retryCount. A subscription that does not emit
 * calls neither onNext nor onComplete, so its Observer is left waiting.
 */
package app.bluetooth.command;

import io.reactivex.Observer;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposables;
import android.util.Log;

import app.ble.device.BleDevice;
import com.dc.fitness.bluetooth.bean.DeviceInfo;

public class DeviceConnectObservable extends Observable<DeviceInfo> {

    public final BleManager owner;
    public final BleDevice request;
    public final DeviceInfo device;
    public final boolean directMode;

    public DeviceConnectObservable(BleManager owner, BleDevice request, DeviceInfo device, boolean directMode) {
        this.owner = owner;
        this.request = request;
        this.device = device;
        this.directMode = directMode;
    }

    @Override
    public void subscribeActual(Observer<? super DeviceInfo> observer) {
        // The Observer gets an empty Disposable, so disposing it has no effect on this check.
        observer.onSubscribe(Disposables.empty());
        // The counter lives on owner and every subscription shares it. If retryCount was 9, this
        // call makes it 10 and the else branch emits the device.
        owner.retryCount++;
        Log.v("connect", "connect 2 " + owner.retryCount + ";" + request.state);
        // Emits the device once retries are used up or the request state is 0.
        if (owner.retryCount < 10 && request.state != 0) {
            // Outside direct mode, state 2 disconnects and pins retryCount at 10. This call emits
            // nothing, but the next subscription goes to the emit branch.
            if (!directMode && request.state == 2) {
                owner.disconnect(request);
                owner.retryCount = 10;
            }
        } else {
            observer.onNext(device);
        }
    }
}
