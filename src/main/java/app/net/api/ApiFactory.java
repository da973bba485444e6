package app.net.api;

import android.util.Base64;

import app.bluetooth.callback.SessionManager;

import e.e0;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiFactory {
    public static ApiService updateService;

    /**
     * BODY level logs headers and bodies, but every line goes to the no-op logger.
     */
    public static e.p0.a_2 createLoggingInterceptor() {
        e.p0.a_2.a_3 level = e.p0.a_2.a_3.BODY;
        e.p0.a_2 loggingInterceptor = new e.p0.a_2(NoopHttpLogger.instance);
        loggingInterceptor.b_4 = level;
        return loggingInterceptor;
    }

    public static ApiService createUpdateService() {
        // Built once and cached; the check is unsynchronized, so concurrent first calls may each
        // build a client.
        if (updateService == null) {
            e0.a_2 clientBuilder = new e0.a_2();
            BasicAuthInterceptor basicAuthInterceptor = BasicAuthInterceptor.instance;
            clientBuilder.a(createLoggingInterceptor());
            // Added after logging, so the logged request does not yet carry the auth headers.
            clientBuilder.a(basicAuthInterceptor);
            TimeUnit timeUnit = TimeUnit.SECONDS;
            // Connect, read and write timeouts of 30 seconds each.
            clientBuilder.b(30L, timeUnit);
            clientBuilder.c(30L, timeUnit);
            clientBuilder.d(30L, timeUnit);
            updateService = new Retrofit.Builder().client(new e0(clientBuilder)).addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl("https://update.fitness-cloud.example/").build().create(ApiService.class);
        }
        return updateService;
    }

    public static ApiService createTokenService() {
        e0.a_2 clientBuilder = new e0.a_2();
        // The current token is captured now, so callers must create a new service after the token
        // changes.
        String token = SessionManager.getInstance(null).token;
        TokenInterceptor tokenInterceptor = new TokenInterceptor(token);
        clientBuilder.a(createLoggingInterceptor());
        clientBuilder.a(tokenInterceptor);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        clientBuilder.b(30L, timeUnit);
        clientBuilder.c(30L, timeUnit);
        clientBuilder.d(30L, timeUnit);
        return new Retrofit.Builder().client(new e0(clientBuilder)).addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).baseUrl("https://iot.fitness-cloud.example/")
                .build().create(ApiService.class);
    }

    public static ApiService createBasicAuthService() {
        // Flag 0 is Base64.DEFAULT, which appends a line break; trim removes it before the value
        // is used in the header.
        String sb = "Basic:" + Base64.encodeToString(("YOUR_CLIENT_ID:YOUR_CLIENT_SECRET").getBytes(), 0).trim();
        e0.a_2 clientBuilder = new e0.a_2();
        AuthHeaderInterceptor authHeaderInterceptor = new AuthHeaderInterceptor(sb);
        clientBuilder.a(createLoggingInterceptor());
        clientBuilder.a(authHeaderInterceptor);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        clientBuilder.b(30L, timeUnit);
        clientBuilder.c(30L, timeUnit);
        clientBuilder.d(30L, timeUnit);
        return new Retrofit.Builder().client(new e0(clientBuilder)).addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).baseUrl("https://iot.fitness-cloud.example/")
                .build().create(ApiService.class);
    }
}
