/*
 * Discards every line handed to it, so the logging interceptor's output never appears.
 */
package app.net.api;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NoopHttpLogger implements HttpLoggingInterceptor.Logger {
    public static final NoopHttpLogger instance = new NoopHttpLogger();

    @Override
    public final void log(String str) {
    }
}
