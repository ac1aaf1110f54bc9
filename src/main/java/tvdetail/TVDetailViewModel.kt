/*
 * Holds detail state for one TV show: each fetch method launches in viewModelScope, asks the
 * repository using the current tvId and writes the result into private MutableLiveData exposed as
 * read-only LiveData. tvId must hold a non-null value before any fetch runs, because each fetch
 * reads it with !!. loading turns false only after details, cast and crew have all arrived; videos
 * and recommendations do not gate it. A null repository result leaves the matching state
 * untouched.
 */
package tvdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import credits.CastItem
import credits.CrewItem
import model.Genre as GenresItem
import details.ShowDetails
import kotlinx.coroutines.launch
import list.tv.TVListResultItem
import repository.TvDetailRepository
import videos.VideoResultsItem

class TVDetailViewModel(private val tvDetailRepository: TvDetailRepository) : ViewModel() {

    private val _details = MutableLiveData<ShowDetails?>()
    private val _genres = MutableLiveData<List<GenresItem>>(emptyList())
    private val _cast = MutableLiveData<List<CastItem>>(emptyList())
    private val _crew = MutableLiveData<List<CrewItem>>(emptyList())
    private val _videos = MutableLiveData<List<VideoResultsItem>>(emptyList())
    private val trailers = MutableLiveData<List<VideoResultsItem>>(emptyList())
    private val otherVideos = MutableLiveData<List<VideoResultsItem>>(emptyList())
    private val _recommendations = MutableLiveData<List<TVListResultItem>>(emptyList())
    /**
     * Set by fetchShowDetails and fetchCastAndCrew and never reset, so once all three are true the
     * loading state cannot return to true from here.
     */
    private var detailsLoaded = false
    private var castLoaded = false
    private var crewLoaded = false
    val tvId = MutableLiveData("")
    val loading = MutableLiveData(true)

    val recommendations: LiveData<List<TVListResultItem>> get() = _recommendations
    val details: LiveData<ShowDetails?> get() = _details
    val genres: LiveData<List<GenresItem>> get() = _genres
    val cast: LiveData<List<CastItem>> get() = _cast
    val crew: LiveData<List<CrewItem>> get() = _crew
    val videos: LiveData<List<VideoResultsItem>> get() = _videos

    /**
     * Rebuilds both derived lists from scratch on each call, replacing rather than appending, so
     * repeated fetches leave no duplicates.
     */
    private fun splitVideos() {
        val trailerList = mutableListOf<VideoResultsItem>()
        val otherList = mutableListOf<VideoResultsItem>()
        videos.value?.forEach {
            // Matching ignores case, so "Trailer" also counts; a video with a null type is not
            // a trailer.
            if (it.type?.contains("trailer", ignoreCase = true) == true)
                trailerList.add(it)
            else
                otherList.add(it)
        }
        trailers.value = trailerList
        otherVideos.value = otherList
    }

    private fun updateLoadingState() {
        // Example: details arrive first, giving true, false, false, so loading stays true; once
        // credits set cast and crew, all three are true and loading becomes false.
        if (detailsLoaded && castLoaded && crewLoaded) loading.value = false
    }

    fun fetchCastAndCrew() {
        viewModelScope.launch {
            // A null credits result sets neither list nor flag, so loading stays true until a
            // later successful call.
            tvDetailRepository.getCredits(tvId.value!!)?.let {
                _cast.value = it.cast

                castLoaded = true
                updateLoadingState()

                _crew.value = it.crew
                crewLoaded = true
                updateLoadingState()
            }
        }
    }

    fun fetchRecommendations() {
        viewModelScope.launch {
            tvDetailRepository.getRecommendations(tvId.value!!)?.let {
                _recommendations.value = it.results
            }
        }
    }

    fun fetchShowDetails() {
        viewModelScope.launch {
            tvDetailRepository.getShowDetails(tvId.value!!)?.let {
                _details.value = it
                // Null genres keep the previous list, which starts empty, instead of clearing it.
                if (it.genres != null) _genres.value = it.genres
                detailsLoaded = true
                updateLoadingState()
            }
        }
    }

    fun fetchVideos() {
        viewModelScope.launch {
            tvDetailRepository.getVideos(tvId.value!!)?.let {
                _videos.value = it.results
                updateLoadingState()
                // Must run after _videos is assigned, because splitVideos reads videos.value,
                // which returns the same underlying data.
                splitVideos()
            }
        }
    }
}
