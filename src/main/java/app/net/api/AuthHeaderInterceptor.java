package app.net.api;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

/**
 * Adds a JSON content type and a fixed Authorization value to every request passing through,
 * keeping the original method and body.
 */
public final class AuthHeaderInterceptor implements Interceptor {
    public final String token;

    public AuthHeaderInterceptor(String str) {
        this.token = str;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder aVar = request.newBuilder();
        aVar.header("Content-Type", "application/json; charset=utf-8");
        aVar.header("Authorization", this.token);
        // Re-applies the original method and body so the rebuilt request is sent the same way.
        aVar.method(request.method(), request.body());
        return chain.proceed(aVar.build());
    }
}
