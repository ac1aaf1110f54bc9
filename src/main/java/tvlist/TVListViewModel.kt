/*
 * Loads six categories of TV show lists from the repository when the view model is created and
 * exposes each one as read-only LiveData, along with a loading flag. Each fetch method runs in
 * viewModelScope, posts the list it receives and sets its own loaded flag. checkAllLoaded then
 * turns loading off once all six flags are true. A fetch whose repository call returns null leaves
 * its flag false, so calling that fetch again retries it while categories that have already loaded
 * are skipped.
 */
package tvlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import list.tv.TVListResultItem as TvShow
import repository.TvListRepository

class TVListViewModel(private val tvListRepository: TvListRepository) : ViewModel() {

    private val popularShows: MutableLiveData<ArrayList<TvShow>> = MutableLiveData()
    private val playingShows: MutableLiveData<ArrayList<TvShow>> = MutableLiveData()
    private val upcomingShows: MutableLiveData<ArrayList<TvShow>> = MutableLiveData()
    private val topRatedShows: MutableLiveData<ArrayList<TvShow>> = MutableLiveData()
    private val trendingDayShows: MutableLiveData<ArrayList<TvShow>> = MutableLiveData()
    private val trendingWeekShows: MutableLiveData<ArrayList<TvShow>> = MutableLiveData()
    /**
     * There is one flag per list, and each becomes true only after that list's data has been
     * posted. The flags both stop repeat fetches and feed checkAllLoaded.
     */
    private var popularLoaded = false
    private var playingLoaded = false
    private var upcomingLoaded = false
    private var topRatedLoaded = false
    private var trendingDayLoaded = false
    private var trendingWeekLoaded = false
    /**
     * Starts as true so observers see a loading state before any fetch finishes, and is only ever
     * set to false.
     */
    private val isLoading = MutableLiveData<Boolean>(true)



    /**
     * All six requests are launched together, and their completion order does not matter because
     * each one sets its own flag.
     */
    init {
        fetchPopularShowsList()
        fetchPlayingShowsList()
        fetchUpcomingShowsList()
        fetchTopRatedShowsList()
        fetchTrendingDay()
        fetchTrendingWeek()


    }

    val playingLiveData: LiveData<ArrayList<TvShow>>
        get() = playingShows

    val popularLiveData: LiveData<ArrayList<TvShow>>
        get() = popularShows

    val trendingDayLiveData: LiveData<ArrayList<TvShow>>
        get() = trendingDayShows

    val trendingWeekLiveData: LiveData<ArrayList<TvShow>>
        get() = trendingWeekShows


    val upcomingLiveData: LiveData<ArrayList<TvShow>>
        get() = upcomingShows

    val topRatedLiveData: LiveData<ArrayList<TvShow>>
        get() = topRatedShows

    /**
     * Typed as MutableLiveData, so unlike the list getters it also lets callers set the loading
     * state.
     */
    val loadingState: MutableLiveData<Boolean>
        get() = isLoading

    /**
     * For example, if five lists have arrived and trending-week is still pending, this does
     * nothing, and the sixth completion posts false.
     */
    private fun checkAllLoaded() {
        if (popularLoaded && upcomingLoaded && playingLoaded && topRatedLoaded && trendingWeekLoaded && trendingDayLoaded) {
            isLoading.postValue(false)
        }
    }

    /**
     * Returns at once when upcoming shows have already loaded. The other five fetch methods follow
     * the same steps with their own repository call, LiveData and flag.
     */
    fun fetchUpcomingShowsList() {
        if (!upcomingLoaded) {
            viewModelScope.launch {
                val result = tvListRepository.getUpcomingShows()
                // A null result posts nothing and leaves the flag false, so loading stays true
                // until a later call succeeds.
                if (result != null) {
                    upcomingShows.postValue(result.data)
                    upcomingLoaded = true
                    checkAllLoaded()
                }
            }
        }
    }

    fun fetchPlayingShowsList() {
        if (!playingLoaded) {
            viewModelScope.launch {
                val result = tvListRepository.getPlayingShows()
                if (result != null) {
                    playingShows.postValue(result.data)
                    playingLoaded = true
                    checkAllLoaded()
                }
            }
        }
    }

    fun fetchPopularShowsList() {
        if (!popularLoaded) {
            viewModelScope.launch {
                val result = tvListRepository.getPopularShows()
                if (result != null) {
                    popularShows.postValue(result.data)
                    popularLoaded = true
                    checkAllLoaded()
                }
            }

        }

    }

    fun fetchTopRatedShowsList() {
        if (!topRatedLoaded) {
            viewModelScope.launch {
                val result = tvListRepository.getTopRatedShows()
                if (result != null) {
                    topRatedShows.postValue(result.data)
                    topRatedLoaded = true
                    checkAllLoaded()
                }
            }
        }
    }

    fun fetchTrendingDay() {
        if (!trendingDayLoaded) {
            viewModelScope.launch {
                val result = tvListRepository.getTrendingDayShows()
                if (result != null) {
                    trendingDayShows.postValue(result.data)
                    trendingDayLoaded = true
                    checkAllLoaded()
                }
            }
        }
    }

    /**
     * Being last in init does not make this fetch the last to finish, since any of the six
     * completions can trigger the final checkAllLoaded.
     */
    fun fetchTrendingWeek() {
        if (!trendingWeekLoaded) {
            viewModelScope.launch {
                val result = tvListRepository.getTrendingWeekShows()
                if (result != null) {
                    trendingWeekShows.postValue(result.data)
                    trendingWeekLoaded = true
                    checkAllLoaded()
                }
            }
        }
    }
}
