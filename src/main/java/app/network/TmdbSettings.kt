package app.network

/**
 * Where the app reads TMDB: system properties tmdb.base_url, tmdb.image_base_url and tmdb.api_key,
 * TMDB's own addresses by default. No key ships with the app.
 */
object TmdbSettings {
    val baseUrl: String get() = System.getProperty("tmdb.base_url", "https://api.themoviedb.org/3/")
    val imageBaseUrl: String get() = System.getProperty("tmdb.image_base_url", "https://image.tmdb.org/t/p/")
    val apiKey: String get() = System.getProperty("tmdb.api_key", "")
}
