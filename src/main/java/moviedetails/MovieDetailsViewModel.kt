/*
 * Holds the state of a movie details screen as LiveData and fills it from a repository through
 * four fetch methods, each launched in viewModelScope and keyed by the current movieId value.
 * Every fetch reads movieId with a non-null assertion, so it must hold a value before any of them
 * runs. The loading flag starts true and turns false only once details, cast and crew have all
 * arrived; recommendations and videos never clear it by themselves. Fetched videos are also split
 * into private trailer and clip lists.
 */
package moviedetails

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import credits.CastItem
import credits.CrewItem
import model.Genre as GenresItem
import br.com.ixrobex.allefsousa.evrenor.data.model.details.MovieDetails
import model.Movie as MovieListResultItem
import videos.VideoResultsItem
import repository.MovieDetailRepository

import kotlinx.coroutines.launch

class MovieDetailsViewModel(
    private val repository: MovieDetailRepository
) : ViewModel() {
    /**
     * Stays null until fetchMovieDetails gets a non-null response, and title reads through it, so
     * title is null until then.
     */
    private val _movieDetails = MutableLiveData<MovieDetails?>()
    val movieDetails: LiveData<MovieDetails?> get() = _movieDetails

    private val _genres = MutableLiveData<List<GenresItem>>(emptyList())
    private val _cast = MutableLiveData<List<CastItem>>(emptyList())
    private val _crew = MutableLiveData<List<CrewItem>>(emptyList())
    private val _videos = MutableLiveData<List<VideoResultsItem>>(emptyList())
    private val _trailers = MutableLiveData<List<VideoResultsItem>>(emptyList())
    private val _clips = MutableLiveData<List<VideoResultsItem>>(emptyList())
    private val _recommendations = MutableLiveData<List<MovieListResultItem>>(emptyList())

    /**
     * Starts as an empty string and is passed unchanged to each repository call, so callers set it
     * before fetching.
     */
    val movieId = MutableLiveData("")
    /**
     * Nothing in this class sets it back to true, so it only ever moves from true to false.
     */
    val loading = MutableLiveData<Boolean>(true)
    val title: String? get() = _movieDetails.value?.title
    val recommendations: LiveData<List<MovieListResultItem>> get() = _recommendations
    val videos: LiveData<List<VideoResultsItem>> get() = _videos
    val cast: LiveData<List<CastItem>> get() = _cast
    val crew: LiveData<List<CrewItem>> get() = _crew
    val genres: LiveData<List<GenresItem>> get() = _genres

    // Variáveis para monitorar o carregamento de cada parte
    private var detailsLoaded = false
    /**
     * Set only inside fetchCastAndCrew and never reset to false.
     */
    private var castLoaded = false
    private var crewLoaded = false

    // Função para dividir vídeos em trailers e clips
    private fun splitVideosIntoTrailersAndClips() {
        val trailersList = mutableListOf<VideoResultsItem>()
        val clipsList = mutableListOf<VideoResultsItem>()

        // With no value in videos, both lists end up empty.
        videos.value?.forEach { video ->
            if (video.type?.equals("trailer", ignoreCase = true) == true) {
                trailersList.add(video)
            } else {
                clipsList.add(video)
            }
        }

        _trailers.value = trailersList
        _clips.value = clipsList
    }

    // Função para atualizar o estado de carregamento
    private fun updateLoadingState() {
        // Atualiza o estado de carregamento somente se todos os dados principais estão carregados
        if (detailsLoaded && castLoaded && crewLoaded) {
            loading.value = false
        }
    }

    fun fetchCastAndCrew() {
        viewModelScope.launch {
            // A null response sets no flag, so loading stays true.
            val response = repository.getCredits(movieId.value!!)
            response?.let {
                // Cast is set and flagged before crew, so of the two checks that follow, only the
                // one after crew can end loading.
                _cast.value = it.cast as List<CastItem>
                castLoaded = true
                updateLoadingState()

                _crew.value = it.crew as List<CrewItem>
                crewLoaded = true
                updateLoadingState()

            }
        }
    }

    fun fetchMovieDetails() {
        viewModelScope.launch {
            val details = repository.getMovieDetails(movieId.value!!)
            details?.let {
                _movieDetails.value = it
                // A null genres list keeps the previous value, which starts as an empty list.
                details.genres?.let { item ->
                    _genres.value = item as List<GenresItem>
                }

                detailsLoaded = true
                updateLoadingState()
            }
        }
    }

    fun fetchRecommendations() {
        viewModelScope.launch {
            val recommendations = repository.getRecommendations(movieId.value!!)
            recommendations?.let {
                // Recommendations change no loading flag, so loading can end before they arrive.
                _recommendations.value = it.results as List<MovieListResultItem>
            }
        }
    }

    fun fetchVideos() {
        viewModelScope.launch {
            val videos = repository.getVideos(movieId.value!!)
            videos?.let {
                Log.d("", "videos : ${videos.results?.size}}")
                _videos.value = it.results as List<VideoResultsItem>
                // Videos have no flag of their own, so this check clears loading only if details,
                // cast and crew have already arrived.
                updateLoadingState()
                // The split reads videos.value, so it must run after _videos is set on the line
                // above. Any type other than "trailer", in any case, or none counts as a clip.
                splitVideosIntoTrailersAndClips()
            }
        }
    }
}
