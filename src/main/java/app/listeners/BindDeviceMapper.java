/*
 * Maps each item from a `Long` stream to a fresh `BindDeviceObservable` for the same device info.
 * It can be used with a `flatMap`-style operator.
 */
package app.listeners;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import com.x.fitness.activities.UserDeviceActivity;
import com.x.fitness.servdatas.BindDeviceInfo;

public final class BindDeviceMapper implements Function<Long, ObservableSource<BindDeviceInfo>> {
    private final UserDeviceActivity activity;
    private final BindDeviceInfo deviceInfo;

    public BindDeviceMapper(UserDeviceActivity activity, BindDeviceInfo deviceInfo) {
        super();
        this.activity = activity;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public final ObservableSource<BindDeviceInfo> apply(Long n) {
        // The incoming number is ignored. Every emission builds a new observable around the same
        // `deviceInfo`.
        return new BindDeviceObservable(this.activity, deviceInfo);
    }
}
