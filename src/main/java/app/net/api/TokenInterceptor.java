/*
 * Attaches the token given at construction as the XHareToken header, with a JSON Content-Type, to
 * each request. It then copies any XHareToken header from the response into SessionManager.
 */
package app.net.api;

import app.bluetooth.callback.SessionManager;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public final class TokenInterceptor implements Interceptor {

    public final String token;

    public TokenInterceptor(String token) {
        this.token = token;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        builder.header("Content-Type", "application/json; charset=utf-8");
        builder.header("XHareToken", this.token);
        builder.method(request.method(), request.body());
        Response proceed = chain.proceed(builder.build());
        // The server may hand back a refreshed token in the response header
        String newToken = proceed.header("XHareToken");
        if (newToken != null) {
            // The new token is stored for clients built later, while this instance keeps sending
            // the token it was built with.
            SessionManager.getInstance(null).setToken(newToken);
        }
        return proceed;
    }
}
