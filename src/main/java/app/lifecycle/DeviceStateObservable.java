/*
 * On each subscription, bumps the application's status counter and emits the session's loaded
 * flag, but only once the session has loaded or the counter has reached 25. Otherwise it emits
 * nothing, and it never calls onComplete.
 */
package app.lifecycle;

import app.bluetooth.callback.SessionManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposables;

import com.x.fitness.XMoreApplication;

public class DeviceStateObservable extends Observable< Boolean > {

    public final XMoreApplication application;

    public DeviceStateObservable(XMoreApplication application) {
        super();
        this.application = application;
    }

    @Override
    public void subscribeActual(Observer< ? super Boolean > observer) {
        observer.onSubscribe(Disposables.empty());
        // Emits once the session is loaded, or after 25 attempts
        application.status = application.status + 1;
        if (SessionManager.getInstance(null).loaded || application.status >= 25) {
            observer.onNext(SessionManager.getInstance(null).loaded);
        }
    }
}
