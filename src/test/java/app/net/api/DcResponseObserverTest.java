package app.net.api;

import static org.junit.Assert.assertEquals;

import app.bluetooth.callback.SessionManager;
import cloudstub.CloudStub;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.alibaba.fastjson.JSONObject;
import com.x.fitness.Cloud;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How the envelope and the HTTP status become ResultCallback events. */
@RunWith(RobolectricTestRunner.class)
public class DcResponseObserverTest {
    private final List<String> events = new ArrayList<>();

    private DcResponseObserver<Object> observer() {
        return new DcResponseObserver<>(new ResultCallback<Object>() {
            public void onSubscribe(Disposable d) {
            }

            public void onSuccess(Object data) {
                events.add("success " + data);
            }

            public void onFailure(int code, String message) {
                events.add(code + " " + message);
            }

            public void onError(Throwable t) {
                events.add("error");
            }

            public void onComplete() {
                events.add("complete");
            }
        });
    }

    @Test
    public void envelopeCodesAndStatus() throws Exception {
        CloudStub stub = Cloud.start();
        JSONObject body = new JSONObject();
        body.put("email", "nobody@example.com");
        body.put("password", "x");
        ApiFactory.createBasicAuthService().resetPassword(body).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(observer());
        Cloud.await(() -> events.size() == 2);
        // A business error keeps HTTP 200 and carries its code and message in the envelope.
        assertEquals("[20018 no user with this email, complete]", events.toString());

        Cloud.loginAs(stub, "chen@example.com");
        ApiFactory.createTokenService().logout().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(observer());
        Cloud.await(() -> events.size() == 4);
        assertEquals("success null", events.get(2));

        // The token is gone now: HTTP 401 has no envelope, so the status and reason stand in (the
        // flag says a forced logout already runs, so none starts here).
        SessionManager.getInstance(null).loggingOut = true;
        ApiFactory.createTokenService().getUser().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(observer());
        Cloud.await(() -> events.size() == 6);
        assertEquals("401 Unauthorized", events.get(4));
        stub.stop();
    }
}
