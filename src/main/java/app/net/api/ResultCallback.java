/*
 * Receives one request's outcome from DcResponseObserver: onSubscribe, then success, failure or
 * error, then onComplete.
 */
package app.net.api;

import io.reactivex.disposables.Disposable;

public interface ResultCallback<T> {
    void onComplete();

    void onError(Throwable th);

    void onFailure(int i, String str);

    void onSubscribe(Disposable disposable);

    void onSuccess(T t);
}
