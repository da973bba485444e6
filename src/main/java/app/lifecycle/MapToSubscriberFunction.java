/*
 * Function that ignores the incoming Long and returns a fresh DeviceStateObservable bound to the
 * same application on every call, so each upstream value starts one more status check.
 */
package app.lifecycle;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import com.x.fitness.XMoreApplication;

/**
 * Maps each emitted value to a new {@link DeviceStateObservable}.
 */
public final class MapToSubscriberFunction implements Function< Long, ObservableSource< Boolean > > {

    public final XMoreApplication application;

    public MapToSubscriberFunction(XMoreApplication application) {
        this.application = application;
    }

    @Override
    public final ObservableSource< Boolean > apply(Long aLong) {
        return new DeviceStateObservable(application);
    }
}
