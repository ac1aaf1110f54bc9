/*
 * Shows one series tab as a list. The tab index from the arguments picks one of TVListViewModel's
 * LiveData, and each emission is converted to Movie rows so MovieAdapter can draw them. Tapping a
 * row opens TVDetailActivity for that show's id.
 */
package com.evrenor.android.ui.home.series

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.movies.MovieAdapter
import args.ArgumentsKt.argumentWithDefault
import args.bindView
import br.com.ixrobex.allefsousa.evrenor.R
import com.evrenor.android.ui.details.tvdetails.TVDetailActivity
import list.tv.TVListResultItem
import model.Movie
import org.koin.androidx.viewmodel.ext.android.viewModel
import tabs.SeriesTab
import tvlist.TVListViewModel

/** One series tab: the list TVListViewModel (shared with the home screen) holds for it, in MovieAdapter's rows. */
class SeriesFragment : Fragment(R.layout.fragment_movie) {
    /**
     * Scoped to the parent fragment, so there is one instance per parent, not one per page.
     */
    private val viewModel: TVListViewModel by viewModel(ownerProducer = { requireParentFragment() })
    private val tab by argumentWithDefault(TAG_TAB, 0)
    private val recyclerView by bindView<RecyclerView>(R.id.recyclerView)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tab index outside SeriesTab's range throws ArrayIndexOutOfBoundsException here.
        val shows = when (SeriesTab.values()[tab]) {
            SeriesTab.TAB_POPULAR -> viewModel.popularLiveData
            SeriesTab.TAB_PLAYING -> viewModel.playingLiveData
            SeriesTab.TAB_UPCOMING -> viewModel.upcomingLiveData
            SeriesTab.TAB_TOP_RATED -> viewModel.topRatedLiveData
            SeriesTab.TAB_TRENDING_DAY -> viewModel.trendingDayLiveData
            SeriesTab.TAB_TRENDING_WEEK -> viewModel.trendingWeekLiveData
        }
        // Each emission builds a new adapter for the whole list instead of updating the old one.
        shows.observe(viewLifecycleOwner) { list -> recyclerView.adapter = MovieAdapter(list.map(::asRow), ::openShow) }
    }

    /** A series shown in the film rows: name as title, first air date as release date. */
    private fun asRow(show: TVListResultItem) = Movie(
        id = show.id, title = show.name, originalTitle = show.originalName, posterPath = show.posterPath,
        rating = show.voteAverage, releaseDate = show.firstAirDate,
    )

    /**
     * The id is passed as text in the "show_id" extra that TVDetailActivity reads.
     */
    private fun openShow(row: Movie) {
        startActivity(Intent(context, TVDetailActivity::class.java).putExtra("show_id", row.id.toString()))
    }

    companion object {
        private const val TAG_TAB = "tab"

        /**
         * The tab index goes into the arguments so it survives the fragment being recreated.
         */
        fun newInstance(tab: Int) = SeriesFragment().apply { arguments = bundleOf(TAG_TAB to tab) }
    }
}

