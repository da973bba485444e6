/*
 * Pushes the value 1 into the session mediator on every user change, whatever the user value, null
 * included, using setValue on the main thread and postValue elsewhere.
 */
package app.bluetooth.callback;

import android.os.Looper;

import androidx.lifecycle.Observer;

import com.x.fitness.servdatas.UserInfo;

public final class UserInfoObserver implements Observer<UserInfo> {

    public final SessionLiveData liveData;

    @Override
    public final void onChanged(UserInfo t) {
        final SessionLiveData livedata = liveData;
        final Thread main = Looper.getMainLooper().getThread();
        if (Thread.currentThread() == main) {
            livedata.mediator.setValue(1);
        } else {
            livedata.mediator.postValue(1);
        }
    }

    public UserInfoObserver(SessionLiveData liveData) {
        this.liveData = liveData;
    }
}
