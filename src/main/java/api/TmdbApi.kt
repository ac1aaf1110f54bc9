/*
 * Declares the TMDB endpoints that Retrofit turns into suspend calls, plus orNull, through which
 * the repositories make their calls so that failures come back as null instead of exceptions.
 * Paths are relative to the Retrofit base URL, and the list name, trending window or id fills the
 * braces.
 */
package api

import api.movies.MovieListResponse
import br.com.ixrobex.allefsousa.evrenor.data.model.details.MovieDetails
import credits.CreditsResponse
import details.ShowDetails
import list.tv.TVListResultItem
import model.Movie
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import videos.VideoResponse

/** TMDB web API v3; the key and language are added by the client's interceptors. */
interface TmdbApi {
    /**
     * This is the only call that sends a page number; list names come from MovieListRepository,
     * for example "now_playing".
     */
    @GET("movie/{list}")
    suspend fun movies(@Path("list") list: String, @Query("page") page: Int): MovieListResponse

    @GET("trending/movie/{window}")
    suspend fun trendingMovies(@Path("window") window: String): MovieListResponse

    @GET("tv/{list}")
    suspend fun shows(@Path("list") list: String): ListResponse<TVListResultItem>

    @GET("trending/tv/{window}")
    suspend fun trendingShows(@Path("window") window: String): ListResponse<TVListResultItem>

    @GET("search/movie")
    suspend fun searchMovies(@Query("query") query: String): ListResponse<Movie>

    @GET("movie/{id}")
    suspend fun movieDetails(@Path("id") id: String): MovieDetails

    @GET("movie/{id}/credits")
    suspend fun movieCredits(@Path("id") id: String): CreditsResponse

    @GET("movie/{id}/videos")
    suspend fun movieVideos(@Path("id") id: String): VideoResponse

    @GET("movie/{id}/recommendations")
    suspend fun movieRecommendations(@Path("id") id: String): ListResponse<Movie>

    @GET("tv/{id}")
    suspend fun showDetails(@Path("id") id: String): ShowDetails

    @GET("tv/{id}/credits")
    suspend fun showCredits(@Path("id") id: String): CreditsResponse

    @GET("tv/{id}/videos")
    suspend fun showVideos(@Path("id") id: String): VideoResponse

    @GET("tv/{id}/recommendations")
    suspend fun showRecommendations(@Path("id") id: String): ListResponse<TVListResultItem>
}

/** A failed call (HTTP error, no connection, bad body) gives null. */
suspend fun <T> orNull(call: suspend () -> T): T? = try {
    // Any Exception subtype is caught, so callers cannot tell one failure from another; Errors are
    // not caught and still propagate.
    call()
} catch (e: Exception) {
    null
}
