/*
 * Adds a JSON Content-Type and a fixed Authorization value to each request, keeping method and
 * body. It holds no state, so a single shared instance serves the cached update client.
 */
package app.net.api;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public final class BasicAuthInterceptor implements Interceptor {
    public static final BasicAuthInterceptor instance = new BasicAuthInterceptor();

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        builder.header("Content-Type", "application/json; charset=utf-8");
        builder.header("Authorization", "Basic:YOUR_BASE64_CREDENTIALS");
        builder.method(request.method(), request.body());
        return chain.proceed(builder.build());
    }
}
