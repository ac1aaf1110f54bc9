/*
 * Creates OkHttp clients with 60-second connect, read and write timeouts and three interceptors:
 * the given logging one, then ApiKeyInterceptor and LanguageInterceptor.
 */
package app.network;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpClientProvider {
    public static final HttpClientProvider instance = new HttpClientProvider();

    private HttpClientProvider() {}

    public final OkHttpClient createClient(HttpLoggingInterceptor httpLoggingInterceptor) {
        Intrinsics.checkNotNullParameter(httpLoggingInterceptor, "httpLoggingInterceptor");
        // Application interceptors run in the order added, so the logging interceptor sees each
        // request before the other two change it.
        return new OkHttpClient().newBuilder().connectTimeout(60L, TimeUnit.SECONDS).readTimeout(60L, TimeUnit.SECONDS).writeTimeout(60L, TimeUnit.SECONDS).addInterceptor(httpLoggingInterceptor).addInterceptor(new interceptors.ApiKeyInterceptor()).addInterceptor(new interceptors.LanguageInterceptor()).build();
    }
}
