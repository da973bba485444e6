package app.net.api;

import e.b0;
import e.g0;
import e.k0;

import java.io.IOException;

/**
 * Adds a JSON content type and a fixed Authorization value to every request passing through,
 * keeping the original method and body.
 */
public final class AuthHeaderInterceptor implements b0 {
    public final String token;

    public AuthHeaderInterceptor(String str) {
        this.token = str;
    }

    @Override
    public final k0 intercept(b0.a_2 chain) throws IOException {
        g0 request = chain.request();
        g0.a_2 aVar = new g0.a_2(request);
        aVar.a("Content-Type", "application/json; charset=utf-8");
        aVar.a("Authorization", this.token);
        // Re-applies the original method and body so the rebuilt request is sent the same way.
        aVar.d(request.c, request.e_4);
        return chain.proceed(aVar.b());
    }
}
