package app.bluetooth.callback;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposables;

public class ReportObservable extends Observable<String> {

    public final SportsController controller;

    public ReportObservable(SportsController controller) {
        this.controller = controller;
    }

    @Override
    public void subscribeActual(Observer<? super String> observer) {
        observer.onSubscribe(Disposables.empty());
        // Emits at most once: when the session state is 1, or when no ready device of the mode's
        // type is connected. Otherwise the subscriber just keeps waiting.
        boolean noConnection = (controller.sessionState == 1) ? true : false;
        if (noConnection
                || !SessionManager.getInstance(null).deviceManager.isDevicePaused(controller.mode.getDevType())) {
            observer.onNext("report");
        }
    }
}
