/*
 * Holds film lists as LiveData and fills them from MovieListRepository in five coroutines started
 * in init, which may finish in any order. Each coroutine reports through load, which counts
 * arrivals down in pending and switches isLoading off at zero. The UI reads everything through the
 * getters, which expose the mutable fields as read-only LiveData.
 */
package app.movies

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import api.movies.MovieListResponse
import kotlinx.coroutines.launch
import model.Movie
import repository.MovieListRepository
import result.ApiResult

/** Loads the five film lists as soon as it is built; loading turns false once all five have arrived. */
class MovieViewModel(private val repository: MovieListRepository) : ViewModel() {
    private val popular = MutableLiveData<PagingData<Movie>>()
    private val nowPlaying = MutableLiveData<PagingData<Movie>>()
    private val upcoming = MutableLiveData<ApiResult<MovieListResponse>>(ApiResult.Loading)
    private val upcomingDay = MutableLiveData<List<Movie>>()
    private val upcomingWeek = MutableLiveData<List<Movie>>()
    private val isLoading = MutableLiveData(true)
    /**
     * Counts the lists still missing. The decrements run on viewModelScope's main dispatcher, so
     * they do not race. For example, four successes leave 1, and loading stays true.
     */
    private var pending = 5

    init {
        load { repository.getPopularMovies()?.results?.let { popular.value = PagingData.from(it) } }
        load { repository.getNowPlayingMovies()?.results?.let { nowPlaying.value = PagingData.from(it) } }
        load {
            val response = repository.getUpcomingMovies()
            // A failed call is still published as ApiResult.Error so observers leave Loading, but
            // returning the null response keeps it from being counted.
            upcoming.value = if (response != null) ApiResult.Success(response) else ApiResult.Error(IllegalStateException("upcoming"))
            response
        }
        load { repository.getTrendingDayMovies()?.results?.also { upcomingDay.value = it } }
        load { repository.getTrendingWeekMovies()?.results?.also { upcomingWeek.value = it } }
    }

    /** A list that failed to load keeps loading true. */
    private fun load(fetch: suspend () -> Any?) {
        viewModelScope.launch {
            // Because && short-circuits, a null result leaves pending untouched.
            if (fetch() != null && --pending == 0) isLoading.value = false
        }
    }

    fun getLoadingState(): LiveData<Boolean> = isLoading
    fun getPopularMovies(): LiveData<PagingData<Movie>> = popular
    fun getNowPlayingMovies(): LiveData<PagingData<Movie>> = nowPlaying
    fun getUpcomingMovies(): LiveData<ApiResult<MovieListResponse>> = upcoming
    fun getUpcomingDayMovies(): LiveData<List<Movie>> = upcomingDay
    fun getUpcomingWeekMovies(): LiveData<List<Movie>> = upcomingWeek
}
