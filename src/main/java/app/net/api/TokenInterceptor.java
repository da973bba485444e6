package app.net.api;

import app.bluetooth.callback.SessionManager;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

/**
 * Sends the session token on each request and stores any token the server returns in the response.
 */
public final class TokenInterceptor implements Interceptor {

    public final String token;

    public TokenInterceptor(String str) {
        this.token = str;
    }

    @Override
    public final Response intercept(Interceptor.Chain aVar) throws IOException {
        Request request = aVar.request();
        Request.Builder aVar2 = request.newBuilder();
        aVar2.header("Content-Type", "application/json; charset=utf-8");
        // The token is fixed when the interceptor is built, so a later refresh takes effect only
        // in clients built afterwards.
        aVar2.header("XHareToken", this.token);
        aVar2.method(request.method(), request.body());
        Response proceed = aVar.proceed(aVar2.build());
        // The server may hand back a refreshed token in the response header
        String e2 = proceed.header("XHareToken");
        // Only a present header replaces the stored token; responses without it leave the session
        // unchanged.
        if (e2 != null) {
            SessionManager.getInstance(null).setToken(e2);
        }
        return proceed;
    }
}
