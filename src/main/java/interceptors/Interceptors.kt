package interceptors

import app.network.TmdbSettings
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale

/** Adds the `api_key` query parameter to every request. */
class ApiKeyInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain) = chain.proceedWithQuery("api_key", TmdbSettings.apiKey)
}

/** Adds the `language` query parameter, the device locale (e.g. pt-BR). */
class LanguageInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain) = chain.proceedWithQuery("language", Locale.getDefault().toLanguageTag())
}

private fun Interceptor.Chain.proceedWithQuery(name: String, value: String): Response = request().let {
    proceed(it.newBuilder().url(it.url.newBuilder().addQueryParameter(name, value).build()).build())
}
