/*
 * Receives the session-loaded flag and stores its subscription in the application. It disposes
 * that subscription on the first value, on error or on completion. If the session is loaded and
 * the app's check flag for the session context is not set, it asks the session manager to check
 * for updates using the stored check value.
 */
package app.lifecycle;

import android.content.Context;

import app.bluetooth.callback.SessionManager;

import app.util.AppUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.x.fitness.XMoreApplication;

public class StatusObserver implements Observer< Boolean > {

    public final XMoreApplication application;

    public StatusObserver(XMoreApplication application) {
        this.application = application;
    }

    @Override
    public void onSubscribe(Disposable d) {
        application.disposable = d;
    }

    @Override
    public void onNext(Boolean loaded) {
        XMoreApplication.disposeSubscription(application);
        Context context = SessionManager.getInstance(null).getContext();
        if (loaded && !AppUtils.isChecked(context)) {
            SessionManager.getInstance(null).checkUpdate(AppUtils.getCheckValue(context));
        }
    }

    @Override
    public void onError(Throwable e) {
        XMoreApplication.disposeSubscription(application);
    }

    @Override
    public void onComplete() {
        XMoreApplication.disposeSubscription(application);
    }
}
