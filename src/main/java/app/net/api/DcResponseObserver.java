/*
 * Adapts a retrofit Response carrying a DcResponseData envelope to a ResultCallback. An envelope
 * code of 10000 or 200 counts as success and hands its data to onSuccess. Anything else goes to
 * onFailure, and an HTTP 401 also starts the app-wide logout through SessionManager. With a
 * listener set, each response or error is followed by the listener's onComplete, and the
 * subscription is disposed in every case.
 */
package app.net.api;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import app.bluetooth.callback.LogoutTask;
import app.bluetooth.callback.SessionManager;
import app.util.io.ThreadUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.x.fitness.activities.LoginActivity;
import com.x.fitness.http.DcResponseData;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;

import retrofit2.Response;

public class DcResponseObserver<T> implements Observer {
    /**
     * Set in onSubscribe and cleared by disposeSubscription.
     */
    public Disposable disposable = null;
    public final ResultCallback<T> listener;

    public DcResponseObserver(ResultCallback<T> resultCallback) {
        this.listener = resultCallback;
    }

    /**
     * A second call finds the field null or already disposed and does nothing.
     */
    public final void disposeSubscription() {
        Disposable disposable2 = this.disposable;
        if (disposable2 != null && !disposable2.isDisposed()) {
            this.disposable.dispose();
            this.disposable = null;
        }
    }

    @Override
    public void onSubscribe(@NonNull Disposable disposable2) {
        this.disposable = disposable2;
        ResultCallback<T> resultCallback = this.listener;
        if (resultCallback != null) {
            resultCallback.onSubscribe(disposable2);
        }
    }

    @Override
    public void onNext(@NonNull Object obj) {
        Response response = (Response) obj;
        ResultCallback<T> resultCallback = this.listener;
        if (resultCallback != null) {
            try {
                // The data is cast to T without a check. A body whose code is neither 10000 nor
                // 200 falls to the failure branch even when HTTP succeeded.
                if (response.body() != null && (((DcResponseData) response.body()).getCode() == 10000 || ((DcResponseData) response.body()).getCode() == 200)) {
                    this.listener.onSuccess((T) ((DcResponseData) response.body()).getData());
                } else {
                    if (response.code() == 401) {
                        // Session expired: start the logout flow once, unless the login screen is already showing
                        SessionManager sessionManager = SessionManager.getInstance(null);
                        SoftReference<Context> contextRef = sessionManager.contextRef;
                        // Without a live context no logout is started, and the failure below is
                        // still reported.
                        if (contextRef != null && contextRef.get() != null) {
                            WeakReference activityRef = sessionManager.activityRef;
                            if ((activityRef == null || !(activityRef.get() instanceof LoginActivity)) && !sessionManager.loggingOut) {
                                // The flag is set before posting, so a burst of 401 responses
                                // posts only one LogoutTask.
                                sessionManager.loggingOut = true;
                                Context context = sessionManager.contextRef.get();
                                ThreadUtils.post(new LogoutTask(sessionManager, context));
                            }
                        }
                    }
                    ResultCallback<T> resultCallback2 = this.listener;
                    int i;
                    // Retrofit leaves body() null for non-2xx statuses, so a 401 reports 401 with
                    // the HTTP reason phrase. A 200 whose envelope code is 500 reports 500 with
                    // the envelope's message.
                    if (response.body() == null) {
                        i = response.code();
                    } else {
                        i = ((DcResponseData) response.body()).getCode();
                    }
                    resultCallback2.onFailure(i, response.body() == null ? response.message() : ((DcResponseData) response.body()).getMessage());
                }
            } catch (Exception e) {
                Log.e("DcResponseObserver", "OkHttp====Message onNext Ex:" + e.getMessage());
                e.printStackTrace();
                ResultCallback<T> resultCallback3 = this.listener;
                int i2;
                if (response.body() == null) {
                    i2 = response.code();
                } else {
                    i2 = ((DcResponseData) response.body()).getCode();
                }
                resultCallback3.onFailure(i2, response.body() == null ? response.message() : ((DcResponseData) response.body()).getMessage());
            }
            // Runs after success and failure alike, marking the end of this single-response call.
            this.listener.onComplete();
        }
        // Disposing here means the stream's later onComplete finds nothing left to dispose.
        disposeSubscription();
    }

    @Override
    public void onError(@NonNull Throwable th) {
        Log.e("DcResponseObserver", " OkHttp====onError : ", th);
        ResultCallback<T> resultCallback = this.listener;
        if (resultCallback != null) {
            resultCallback.onError(th);
            this.listener.onComplete();
        }
        disposeSubscription();
    }

    @Override
    public void onComplete() {
        disposeSubscription();
    }
}
