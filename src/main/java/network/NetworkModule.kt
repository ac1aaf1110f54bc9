/*
 * Provides one shared OkHttp client with logging and one Retrofit on TmdbSettings' base URL, which
 * parses JSON with Gson.
 */
package network

import app.network.HttpClientProvider
import app.network.LoggingInterceptorProvider
import app.network.TmdbSettings
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

fun networkModule() = module {
    single { HttpClientProvider.instance.createClient(LoggingInterceptorProvider.instance.createLoggingInterceptor()) }
    single {
        // The base URL is read only once, when this single is first built.
        Retrofit.Builder().baseUrl(TmdbSettings.baseUrl).client(get())
            .addConverterFactory(GsonConverterFactory.create()).build()
    }
}
