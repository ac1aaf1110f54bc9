package tabs

import br.com.ixrobex.allefsousa.evrenor.R

/** The film tabs; the ordinal is the page and MovieFragment's list. */
enum class MovieTab(val titleRes: Int) {
    TAB_POPULAR(R.string.tab_popular),
    TAB_PLAYING(R.string.tab_playing),
    TAB_UPCOMING(R.string.tab_upcoming),
    TAB_UPCOMING_DAY(R.string.tab_upcoming_day),
    TAB_UPCOMING_WEEK(R.string.tab_upcoming_week),
}

/** The series tabs, one for each list TVListViewModel exposes. */
enum class SeriesTab(val titleRes: Int) {
    TAB_POPULAR(R.string.series_tab_popular),
    TAB_PLAYING(R.string.series_tab_playing),
    TAB_UPCOMING(R.string.series_tab_upcoming),
    TAB_TOP_RATED(R.string.series_tab_top_rated),
    TAB_TRENDING_DAY(R.string.series_tab_trending_day),
    TAB_TRENDING_WEEK(R.string.series_tab_trending_week),
}
