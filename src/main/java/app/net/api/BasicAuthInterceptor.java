package app.net.api;

import e.b0;
import e.g0;
import e.k0;

import java.io.IOException;

/**
 * Shared single instance that stamps every request with a fixed Basic Authorization header and a
 * JSON content type.
 */
public final class BasicAuthInterceptor implements b0 {
    public static final BasicAuthInterceptor instance = new BasicAuthInterceptor();

    @Override
    public final k0 intercept(b0.a_2 chain) throws IOException {
        g0 request = chain.request();
        g0.a_2 aVar = new g0.a_2(request);
        aVar.a("Content-Type", "application/json; charset=utf-8");
        aVar.a("Authorization", "Basic:YOUR_BASE64_CREDENTIALS");
        // Keeps the original method and body when the request is rebuilt.
        aVar.d(request.c, request.e_4);
        return chain.proceed(aVar.b());
    }
}
