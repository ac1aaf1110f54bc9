/*
 * Supplies an HttpLoggingInterceptor through one shared instance.
 */
package app.network;

import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggingInterceptorProvider {
    public static final LoggingInterceptorProvider instance = new LoggingInterceptorProvider();

    private LoggingInterceptorProvider() {}

    public final HttpLoggingInterceptor createLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Level NONE makes the interceptor log nothing, so traffic passes through it without
        // output.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return interceptor;
    }
}
