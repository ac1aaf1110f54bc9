/*
 * Maps each series list to its TMDB path name and turns the response into ApiResult.Success
 * holding its rows.
 */
package repository

import api.ListResponse
import api.TmdbApi
import api.orNull
import list.tv.TVListResultItem
import result.ApiResult

/** Each list is one page of shows, or null when the call failed. */
class TvListRepository(private val api: TmdbApi) {
    suspend fun getPopularShows() = shows("popular")
    /**
     * The playing list reads "on_the_air", and the upcoming list reads "airing_today".
     */
    suspend fun getPlayingShows() = shows("on_the_air")
    suspend fun getUpcomingShows() = shows("airing_today")
    suspend fun getTopRatedShows() = shows("top_rated")
    suspend fun getTrendingDayShows() = page { api.trendingShows("day") }
    suspend fun getTrendingWeekShows() = page { api.trendingShows("week") }

    private suspend fun shows(list: String) = page { api.shows(list) }

    /**
     * A response without results also gives null, so a failure never produces an Error.
     */
    private suspend fun page(call: suspend () -> ListResponse<TVListResultItem>) = orNull(call)?.results?.let { ApiResult.Success(it) }
}
