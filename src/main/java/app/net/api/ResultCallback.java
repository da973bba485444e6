package app.net.api;

/**
 * Outcome callbacks for one request; onComplete follows onSuccess, onFailure or onError.
 */
public interface ResultCallback<T> {
    void onComplete();

    void onError(Throwable th);

    void onFailure(int i, String str);

    void onSubscribe(c.b.y.b_2 disposable);

    void onSuccess(T t);
}
