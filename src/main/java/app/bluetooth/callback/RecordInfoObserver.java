/*
 * Forwards record changes to the session mediator as one integer, (type << 3) | 3, so a record of
 * type 2 yields 16 | 3 = 19, and the low three bits are 011 for every record.
 */
package app.bluetooth.callback;

import android.os.Looper;

import androidx.lifecycle.Observer;

import com.x.fitness.servdatas.RecordInfo;

public final class RecordInfoObserver implements Observer<RecordInfo> {

    public final SessionLiveData liveData;

    public RecordInfoObserver(SessionLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(RecordInfo t) {
        final SessionLiveData livedata = liveData;
        // setValue works only on the main thread; from other threads postValue hands the value
        // over later, and posts made before it lands keep only the last value.
        final Thread main = Looper.getMainLooper().getThread();
        if (Thread.currentThread() == main) {
            livedata.mediator.setValue(
                    (t.getType() << 0x03) | 0x03);
        } else {
            livedata.mediator.postValue(
                    (t.getType() << 0x03) | 0x03);
        }
    }

}
