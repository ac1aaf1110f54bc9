package com.evrenor.android.ui.home.series

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import args.ArgumentsKt.argumentWithDefault
import args.bindView
import br.com.ixrobex.allefsousa.evrenor.R
import com.evrenor.android.ui.details.tvdetails.TVDetailActivity
import helpers.ImageLoader
import list.tv.TVListResultItem
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import org.koin.androidx.viewmodel.ext.android.viewModel
import tabs.SeriesTab
import utils.ViewUtils
import x3.TVListViewModel

/** One series tab: the list TVListViewModel (shared with the home screen) holds for it. */
class SeriesFragment : Fragment(R.layout.fragment_movie) {
    private val viewModel: TVListViewModel by viewModel(ownerProducer = { requireParentFragment() })
    private val tab by argumentWithDefault(TAG_TAB, 0)
    private val recyclerView by bindView<RecyclerView>(R.id.recyclerView)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val shows = when (SeriesTab.values()[tab]) {
            SeriesTab.TAB_POPULAR -> viewModel.popularLiveData
            SeriesTab.TAB_PLAYING -> viewModel.playingLiveData
            SeriesTab.TAB_UPCOMING -> viewModel.upcomingLiveData
            SeriesTab.TAB_TRENDING_DAY -> viewModel.trendingDayLiveData
            SeriesTab.TAB_TRENDING_WEEK -> viewModel.trendingWeekLiveData
        }
        shows.observe(viewLifecycleOwner) { recyclerView.adapter = SeriesAdapter(it, ::openShow) }
    }

    private fun openShow(show: TVListResultItem) {
        startActivity(Intent(context, TVDetailActivity::class.java).putExtra("show_id", show.id.toString()))
    }

    companion object {
        private const val TAG_TAB = "tab"

        fun newInstance(tab: Int) = SeriesFragment().apply { arguments = bundleOf(TAG_TAB to tab) }
    }
}

/** Series rows, in the film rows' layout. */
class SeriesAdapter(private val shows: List<TVListResultItem>, private val onClick: (TVListResultItem) -> Unit) :
    RecyclerView.Adapter<SeriesAdapter.ShowHolder>() {

    class ShowHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ShowHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_list_movie, parent, false))

    override fun onBindViewHolder(holder: ShowHolder, position: Int) {
        val show = shows[position]
        val view = holder.itemView
        val rating = show.voteAverage?.toFloat() ?: 0f
        view.findViewById<TextView>(R.id.title).text = show.name ?: show.originalName
        ViewUtils.bindReleaseDate(view.findViewById(R.id.releaseDate), show.firstAirDate)
        view.findViewById<TextView>(R.id.ratingText).text = if (rating == 0f) "N/A" else rating.toString()
        view.findViewById<MaterialRatingBar>(R.id.ratingBar).rating = rating / 2
        show.posterPath?.let { ImageLoader.loadImage(view.findViewById(R.id.image), it) }
        view.setOnClickListener { onClick(show) }
    }

    override fun getItemCount() = shows.size
}
