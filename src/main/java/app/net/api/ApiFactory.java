/*
 * Builds the Retrofit ApiService clients. All of them share Gson conversion, RxJava2 call
 * adapters, a logging interceptor and 30-second timeouts, and they differ in their auth
 * interceptor and default host. baseUrl takes the server address from the private
 * "advanced_setting" preferences and falls back to the built-in hosts. Only the update client is
 * cached, in updateService, and setServerUrl clears it so the next createUpdateService call uses
 * the new address. The token and basic-auth clients are rebuilt on every call, so each one picks
 * up the current token and address.
 */
package app.net.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import app.bluetooth.callback.SessionManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiFactory {
    /**
     * Built on the first createUpdateService call and returned unchanged until setServerUrl sets
     * it back to null.
     */
    public static ApiService updateService;
    /** The code's own hosts; a server address saved in the advanced settings replaces both. */
    public static final String IOT_URL = "https://iot.fitness-cloud.example/";
    public static final String UPDATE_URL = "https://update.fitness-cloud.example/";

    public static SharedPreferences serverPrefs(Context context) {
        return context.getSharedPreferences("advanced_setting", Context.MODE_PRIVATE);
    }

    /** The saved server address, or the given default when none is saved. */
    public static String baseUrl(String defaultUrl) {
        // Without a session or its context, no preference can be read, and the default host is
        // returned.
        SessionManager session = SessionManager.getInstance(null);
        Context context = session == null ? null : session.getContext();
        String url = context == null ? null : serverPrefs(context).getString("server_url", null);
        // A saved value without the trailing slash gets one appended, since Retrofit refuses base
        // URLs that lack it. An empty or absent value yields defaultUrl.
        return TextUtils.isEmpty(url) ? defaultUrl : url.endsWith("/") ? url : url + "/";
    }

    /** Saves the server address (empty restores the defaults) and drops the cached update service. */
    public static void setServerUrl(Context context, String url) {
        // The value is trimmed, so a blank entry is stored as empty and baseUrl then falls back to
        // the defaults. A null url throws here. apply() updates the in-memory preferences at once,
        // so the next baseUrl call already sees the value.
        serverPrefs(context).edit().putString("server_url", url.trim()).apply();
        // The next createUpdateService call rebuilds the cached client against the new address.
        // The other two services need no reset because they are built per call.
        updateService = null;
    }

    public static HttpLoggingInterceptor createLoggingInterceptor() {
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
        // NoopHttpLogger drops every line, so nothing is printed even at BODY level.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(NoopHttpLogger.instance);
        loggingInterceptor.setLevel(level);
        return loggingInterceptor;
    }

    public static ApiService createUpdateService() {
        if (updateService == null) {
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            BasicAuthInterceptor basicAuthInterceptor = BasicAuthInterceptor.instance;
            // Application interceptors run in the order they are added, so the logger sees each
            // request before the auth header is set.
            clientBuilder.addInterceptor(createLoggingInterceptor());
            clientBuilder.addInterceptor(basicAuthInterceptor);
            TimeUnit timeUnit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(30L, timeUnit);
            clientBuilder.readTimeout(30L, timeUnit);
            clientBuilder.writeTimeout(30L, timeUnit);
            updateService = new Retrofit.Builder().client(clientBuilder.build()).addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl(baseUrl(UPDATE_URL)).build().create(ApiService.class);
        }
        return updateService;
    }

    public static ApiService createTokenService() {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // The token is read once, here. Requests from this service keep sending it even after a
        // refreshed token is stored.
        String token = SessionManager.getInstance(null).token;
        TokenInterceptor tokenInterceptor = new TokenInterceptor(token);
        clientBuilder.addInterceptor(createLoggingInterceptor());
        clientBuilder.addInterceptor(tokenInterceptor);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        clientBuilder.connectTimeout(30L, timeUnit);
        clientBuilder.readTimeout(30L, timeUnit);
        clientBuilder.writeTimeout(30L, timeUnit);
        return new Retrofit.Builder().client(clientBuilder.build()).addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).baseUrl(baseUrl(IOT_URL))
                .build().create(ApiService.class);
    }

    public static ApiService createBasicAuthService() {
        // Base64 flag 0 is DEFAULT, which ends the output with a line break. trim removes it,
        // because OkHttp rejects header values that contain one.
        String sb = "Basic:" + Base64.encodeToString(("YOUR_CLIENT_ID:YOUR_CLIENT_SECRET").getBytes(), 0).trim();
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        AuthHeaderInterceptor authHeaderInterceptor = new AuthHeaderInterceptor(sb);
        clientBuilder.addInterceptor(createLoggingInterceptor());
        clientBuilder.addInterceptor(authHeaderInterceptor);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        clientBuilder.connectTimeout(30L, timeUnit);
        clientBuilder.readTimeout(30L, timeUnit);
        clientBuilder.writeTimeout(30L, timeUnit);
        return new Retrofit.Builder().client(clientBuilder.build()).addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).baseUrl(baseUrl(IOT_URL))
                .build().create(ApiService.class);
    }
}
