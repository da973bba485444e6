/*
 * After a record request succeeds, looks up the stored record of the given type in the session
 * singleton and selects it, which publishes it and takes it out of the stored map; other results
 * are ignored.
 */
package app.bluetooth.callback;

import app.net.api.ResultCallback;
import io.reactivex.disposables.Disposable;

import com.x.fitness.servdatas.RecordInfo;

public class RecordCallback implements ResultCallback<String> {

    public final int recordType;

    public RecordCallback(SportsStats recorder, int recordType) {
        this.recordType = recordType;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(String result) {
        try {
            // An unknown type gives null, and selectRecord then does nothing.
            final RecordInfo record = SessionManager.getInstance(null).getRecord(recordType);
            SessionManager.getInstance(null).selectRecord(record);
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
