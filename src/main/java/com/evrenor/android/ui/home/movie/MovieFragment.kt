/*
 * Shows one movie list in a RecyclerView, chosen by the integer tab type stored in the fragment's
 * arguments. Once the view exists, setupObservers matches that type against MovieTab ordinals and
 * subscribes to one MovieViewModel source, scoped to the view's lifecycle owner. Each emission
 * replaces the RecyclerView's adapter with a new one. Tapping an item sends an analytics event and
 * opens MovieDetailActivity with that movie's id.
 */
package com.evrenor.android.ui.home.movie

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import args.ArgumentsKt.argumentWithDefault
import args.bindView
import app.analytics.HomeAnalytics
import app.movies.MovieAdapter
import app.movies.MovieListAdapter
import app.movies.MovieViewModel
import tabs.MovieTab
import br.com.ixrobex.allefsousa.evrenor.R
import model.Movie as MovieListResultItem
import com.evrenor.android.ui.details.moviedetails.MovieDetailActivity
import extensions.hideLoading
import extensions.showLoading
import result.ApiResult
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MovieFragment : Fragment(R.layout.fragment_movie) {

    private val viewModel by viewModel<MovieViewModel>()
    /**
     * Reads 0, the first MovieTab ordinal, when the fragment was created without newInstance.
     */
    private val fragmentType by argumentWithDefault(TAG_FRAGMENT_TYPE, 0)
    private val recyclerView by bindView<RecyclerView>(R.id.recyclerView)
    private val analytics by inject<HomeAnalytics>()

    companion object {
        private const val TAG_FRAGMENT_TYPE = "fragmentType"

        // The type goes into the arguments Bundle rather than a field, so the framework restores
        // it when it recreates the fragment.
        fun newInstance(fragmentType: Int): MovieFragment {
            val args = Bundle()
            args.putInt(TAG_FRAGMENT_TYPE, fragmentType)
            val fragment = MovieFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers(this.viewLifecycleOwner, this.fragmentType)
    }

    /**
     * The fields are turned into text with toString, so a null name is sent as the text "null".
     */
    private fun onItemClick(item: MovieListResultItem) {
        val params = mapOf(
            "ITEM_MOVIE_NAME" to item.name.toString(),
            "ITEM_MOVIE_ORIGINAL_NAME" to item.originalName.toString()
        )
        this.analytics.trackEvent("MOVIE_CLICKED", params)
        val intent = Intent(context, MovieDetailActivity::class.java)
        // The id is passed as a String under "movie_id", so the receiving screen must read a
        // string extra.
        intent.putExtra("movie_id", item.id.toString())
        this.startActivity(intent)
    }

    private fun setupObservers(owner: LifecycleOwner, tabType: Int) {
        // A value that matches no MovieTab ordinal attaches no observer, and the list stays empty.
        when (tabType) {
            MovieTab.TAB_POPULAR.ordinal -> {
                // The popular and now-playing setups are suspend functions, so they need a
                // coroutine from the owner's lifecycleScope.
                owner.lifecycleScope.launch {
                    createMoviePopularTabObserver(owner)
                }
            }
            MovieTab.TAB_PLAYING.ordinal -> {
                owner.lifecycleScope.launch {
                    createMoviePlayingTabObserver(owner)
                }
            }
            MovieTab.TAB_UPCOMING.ordinal -> {
                createUpcomingObserver(owner)
            }
            MovieTab.TAB_UPCOMING_DAY.ordinal -> {
                createUpcomingDayObserver(owner)
            }
            MovieTab.TAB_UPCOMING_WEEK.ordinal -> {
                createUpcomingWeekObserver(owner)
            }
        }
    }

    private suspend fun createMoviePopularTabObserver(owner: LifecycleOwner) {
        // The loader is shown before subscribing and hidden on each response. Only the first hide
        // has a visible effect.
        this@MovieFragment.showLoading()
        this.viewModel.getPopularMovies().observe(owner) { response ->
            this@MovieFragment.hideLoading()
            // A new MovieListAdapter is built for every response, and submitData is tied to the
            // owner's lifecycle.
            this.recyclerView.adapter =
                MovieListAdapter(this@MovieFragment::onItemClick).also { adapter ->
                    adapter.submitData(owner.lifecycle, response)
                }
        }
    }

    private suspend fun createMoviePlayingTabObserver(owner: LifecycleOwner) {
        this.viewModel.getNowPlayingMovies().observe(owner) { response ->
            this.recyclerView.adapter =
                MovieListAdapter(this@MovieFragment::onItemClick).also { adapter ->
                    adapter.submitData(owner.lifecycle, response)
                }
        }
    }

    private fun createUpcomingObserver(owner: LifecycleOwner) {
        this.viewModel.getUpcomingMovies().observe(owner) {
            when (it) {
                is ApiResult.Success -> {
                    // When results is null, the adapter is set to null and the list is cleared.
                    // Error and Loading results leave the current adapter as it is.
                    this.recyclerView.adapter = it.data.results?.let { list ->
                        MovieAdapter(list, this@MovieFragment::onItemClick)
                    }
                }
                is ApiResult.Error -> {}
                is ApiResult.Loading -> {}
            }
        }
    }

    private fun createUpcomingDayObserver(owner: LifecycleOwner) {
        this.viewModel.getUpcomingDayMovies().observe(owner) {
            // The emitted value goes straight into MovieAdapter without a result wrapper. The
            // weekly observer below works the same way.
            this.recyclerView.adapter = MovieAdapter(it, this@MovieFragment::onItemClick)
        }
    }

    private fun createUpcomingWeekObserver(owner: LifecycleOwner) {
        this.viewModel.getUpcomingWeekMovies().observe(owner) {
            this.recyclerView.adapter = MovieAdapter(it, this@MovieFragment::onItemClick)
        }
    }
}
