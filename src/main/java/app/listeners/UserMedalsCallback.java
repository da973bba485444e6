/*
 * Delivers the user's medal count to the medals screen. Any failure or error shows 0, and so does
 * a null count from a successful response. The subscription is kept as refreshDisposable.
 */
package app.listeners;

import app.net.api.ResultCallback;

import io.reactivex.disposables.Disposable;

import com.x.fitness.activities.UserMedalsActivity;

public class UserMedalsCallback implements ResultCallback {

    public final UserMedalsActivity activity;

    public UserMedalsCallback(final UserMedalsActivity activity) {

        this.activity = activity;
    }
    @Override
    public void onFailure(final int code, final String msg) {

        activity.showMedalCount(0);
    }

    @Override
    public void onError(final Throwable e) {

        activity.showMedalCount(0);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(final Disposable d) {

        activity.refreshDisposable = d;
    }

    @Override
    public void onSuccess(final Object t) {

        final Integer count = (Integer) t;

        // The null check avoids an unboxing exception when the server sends no count.
        activity.showMedalCount(count == null ? 0 : count);
    }
}
