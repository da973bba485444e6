/*
 * Result callback for the scan-login request on its result screen. Success closes the screen,
 * completion dismisses the dialog, and the subscription is kept on the activity.
 */
package app.listeners;

import app.net.api.ResultCallback;

import io.reactivex.disposables.Disposable;

import com.x.fitness.activities.ScanLoginResultActivity;

public class ScanLoginCallback implements ResultCallback< String > {

    public final ScanLoginResultActivity activity;

    public ScanLoginCallback(ScanLoginResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        // Only error codes 20015 and 20016 show a toast, each with its own message id. Other
        // failure codes and errors show nothing.
        if (errorCode == 20015) {
            activity.showToast(2131755685);
        } else if (errorCode == 20016) {
            activity.showToast(2131755521);
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {
        activity.dismissDialog();
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.disposable = d;
    }

    @Override
    public void onSuccess(String object) {
        activity.finish();
    }
}
