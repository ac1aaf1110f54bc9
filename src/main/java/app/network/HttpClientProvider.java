package app.network;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import pf.z_2;

public final class HttpClientProvider {
    public static final HttpClientProvider instance = new HttpClientProvider();

    private HttpClientProvider() {}

    public final z_2 createClient(cg.a_2 httpLoggingInterceptor) {
        Intrinsics.checkNotNullParameter(httpLoggingInterceptor, "httpLoggingInterceptor");
        // Three calls take 60 seconds each. Interceptors are added in this order: logging, API
        // key, language.
        return new z_2().D().c(60L, TimeUnit.SECONDS).H(60L, TimeUnit.SECONDS).I(60L, TimeUnit.SECONDS).a(httpLoggingInterceptor).a(new interceptors.ApiKeyInterceptor()).a(new interceptors.LanguageInterceptor()).b();
    }
}
