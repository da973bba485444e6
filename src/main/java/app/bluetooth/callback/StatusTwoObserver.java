/*
 * Forwards any change of the observed value to the owner's mediator as the fixed status 2,
 * whatever the incoming value is.
 */
package app.bluetooth.callback;

import android.os.Looper;

import androidx.lifecycle.Observer;

import java.util.Objects;

public final class StatusTwoObserver implements Observer{

    public final SessionLiveData owner;

    public StatusTwoObserver(SessionLiveData sessionLiveData) {
        this.owner = sessionLiveData;
    }


    @Override
    public final void onChanged(Object obj) {
        SessionLiveData sessionLiveData = this.owner;
        Integer status = (Integer) obj;
        Objects.requireNonNull(sessionLiveData);
        // LiveData.setValue is allowed only on the main thread, so other threads use postValue,
        // which delivers the value later on the main thread.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            sessionLiveData.mediator.setValue(2);
        } else {
            sessionLiveData.mediator.postValue(2);
        }
    }
}
