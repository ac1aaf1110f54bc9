package r2

import api.TmdbApi
import api.orNull
import result.ApiResult

/** Each list is one page of shows, or null when the call failed. */
class TvListRepository(private val api: TmdbApi) {
    suspend fun getPopularShows() = shows("popular")
    suspend fun getPlayingShows() = shows("on_the_air")
    suspend fun getUpcomingShows() = shows("airing_today")
    suspend fun getTopRatedShows() = shows("top_rated")
    suspend fun getTrendingDayShows() = orNull { api.trendingShows("day") }?.results?.let { ApiResult.Success(it) }
    suspend fun getTrendingWeekShows() = orNull { api.trendingShows("week") }?.results?.let { ApiResult.Success(it) }

    private suspend fun shows(list: String) = orNull { api.shows(list) }?.results?.let { ApiResult.Success(it) }
}
