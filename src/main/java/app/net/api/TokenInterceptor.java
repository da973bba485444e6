package app.net.api;

import app.bluetooth.callback.SessionManager;

import e.b0;
import e.g0;
import e.k0;

import java.io.IOException;

/**
 * Sends the session token on each request and stores any token the server returns in the response.
 */
public final class TokenInterceptor implements b0 {

    public final String token;

    public TokenInterceptor(String str) {
        this.token = str;
    }

    @Override
    public final k0 intercept(b0.a_2 aVar) throws IOException {
        g0 request = aVar.request();
        g0.a_2 aVar2 = new g0.a_2(request);
        aVar2.a("Content-Type", "application/json; charset=utf-8");
        // The token is fixed when the interceptor is built, so a later refresh takes effect only
        // in clients built afterwards.
        aVar2.a("XHareToken", this.token);
        aVar2.d(request.c, request.e_4);
        k0 proceed = aVar.proceed(aVar2.b());
        // The server may hand back a refreshed token in the response header
        String e2 = k0.b(proceed, "XHareToken", null, 2);
        // Only a present header replaces the stored token; responses without it leave the session
        // unchanged.
        if (e2 != null) {
            SessionManager.getInstance(null).setToken(e2);
        }
        return proceed;
    }
}
