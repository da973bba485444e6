/*
 * RxJava mapping function that ignores its input and maps each emitted item to a new
 * ReportObservable built on the stored controller.
 */
package app.bluetooth.callback;

import io.reactivex.functions.Function;
public final class CountdownMapper implements Function {
    public final SportsController controller;

    public CountdownMapper(SportsController controller) {
        this.controller = controller;
    }

    @Override
    public final Object apply(Object t) {
        return new ReportObservable(controller);
    }
}
