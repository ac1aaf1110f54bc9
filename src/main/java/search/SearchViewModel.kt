/*
 * Runs movie searches through the repository in viewModelScope and exposes the latest result list
 * as read-only LiveData.
 */
package search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import model.Movie
import repository.SearchRepository

class SearchViewModel(private val repository: SearchRepository) : ViewModel() {
    private val _mutableResults = MutableLiveData<ArrayList<Movie>>()
    val results: LiveData<ArrayList<Movie>>
        get() {
            return _mutableResults
        }

    fun searchMovie(query: String) {
        viewModelScope.launch {
            val tvResponse = repository.searchMovies(query)
            // A null response leaves the previous results in place; postValue lets the update come
            // from any thread.
            tvResponse?.let {
                _mutableResults.postValue(it.results)
            }
        }
    }
}
