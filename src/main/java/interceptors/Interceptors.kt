package interceptors

import app.network.TmdbSettings
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale

/** Adds the `api_key` query parameter to every request. */
class ApiKeyInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.request().let {
        chain.proceed(it.newBuilder().url(it.url.newBuilder().addQueryParameter("api_key", TmdbSettings.apiKey).build()).build())
    }
}

/** Adds the `language` query parameter, the device locale (e.g. pt-BR). */
class LanguageInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.request().let {
        val language = Locale.getDefault().toLanguageTag()
        chain.proceed(it.newBuilder().url(it.url.newBuilder().addQueryParameter("language", language).build()).build())
    }
}
