/*
 * Thin repositories over TmdbApi. Each method makes one call through orNull and returns the parsed
 * response or null, with no caching.
 */
package repository

import api.TmdbApi
import api.orNull

class MovieListRepository(private val api: TmdbApi) {
    /**
     * page defaults to 1, so calls that pass no page fetch only the first page.
     */
    suspend fun getPopularMovies(page: Int = 1) = orNull { api.movies("popular", page) }
    suspend fun getNowPlayingMovies(page: Int = 1) = orNull { api.movies("now_playing", page) }
    suspend fun getUpcomingMovies(page: Int = 1) = orNull { api.movies("upcoming", page) }
    /**
     * The trending endpoints take the window string "day" or "week" and no page.
     */
    suspend fun getTrendingDayMovies() = orNull { api.trendingMovies("day") }
    suspend fun getTrendingWeekMovies() = orNull { api.trendingMovies("week") }
}

class SearchRepository(private val api: TmdbApi) {
    suspend fun searchMovies(query: String) = orNull { api.searchMovies(query) }
}

class MovieDetailRepository(private val api: TmdbApi) {
    /**
     * id goes as text into the URL path, and an empty id is still sent.
     */
    suspend fun getMovieDetails(id: String) = orNull { api.movieDetails(id) }
    suspend fun getCredits(id: String) = orNull { api.movieCredits(id) }
    suspend fun getVideos(id: String) = orNull { api.movieVideos(id) }
    suspend fun getRecommendations(id: String) = orNull { api.movieRecommendations(id) }
}

class TvDetailRepository(private val api: TmdbApi) {
    suspend fun getShowDetails(id: String) = orNull { api.showDetails(id) }
    suspend fun getCredits(id: String) = orNull { api.showCredits(id) }
    suspend fun getVideos(id: String) = orNull { api.showVideos(id) }
    suspend fun getRecommendations(id: String) = orNull { api.showRecommendations(id) }
}
