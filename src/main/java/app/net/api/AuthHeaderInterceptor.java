/*
 * Rewrites each request with a JSON Content-Type and an Authorization header set to the string
 * given at construction, keeping method and body. ApiFactory.createBasicAuthService builds it with
 * its Basic credential string.
 */
package app.net.api;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public final class AuthHeaderInterceptor implements Interceptor {
    public final String token;

    public AuthHeaderInterceptor(String token) {
        this.token = token;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        builder.header("Content-Type", "application/json; charset=utf-8");
        builder.header("Authorization", this.token);
        builder.method(request.method(), request.body());
        return chain.proceed(builder.build());
    }
}
