package poster

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evrenor.android.ui.home.movie.MovieFragment
import com.evrenor.android.ui.home.series.SeriesFragment
import tabs.MovieTab
import tabs.SeriesTab

/** The home pages: one MovieFragment a film tab, or one SeriesFragment a series tab. */
class PosterAdapter(fragment: Fragment, private val isMovie: Boolean) : FragmentStateAdapter(fragment) {
    private val firstId = if (isMovie) 0L else 100L

    override fun getItemCount() = if (isMovie) MovieTab.values().size else SeriesTab.values().size

    override fun createFragment(position: Int): Fragment =
        if (isMovie) MovieFragment.newInstance(position) else SeriesFragment.newInstance(position)

    /** Film and series pages get distinct ids, so a swapped-in adapter never finds the other's pages. */
    override fun getItemId(position: Int) = firstId + position

    override fun containsItem(itemId: Long) = itemId - firstId in 0 until itemCount

    /** Drops the pages shown so far; they are made again when the adapter is shown next. */
    fun reset() = notifyDataSetChanged()
}
