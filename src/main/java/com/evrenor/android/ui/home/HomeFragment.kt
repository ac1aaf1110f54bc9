/*
 * Shows a home screen whose pager switches between movie and series poster lists, driven by the
 * hosting MainActivity's movieSelected LiveData. onCreateView builds both adapters and
 * onViewCreated wires the observers. Each mode change detaches the old TabLayoutMediator, swaps
 * the pager adapter and attaches a new mediator that titles the tabs and logs analytics. Loading
 * flags from both view models show or hide the activity's shared dialog, and a banner ad is
 * requested on every resume.
 */
package com.evrenor.android.ui.home

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.analytics.HomeAnalytics
import app.movies.MovieViewModel
import args.create
import br.com.ixrobex.allefsousa.evrenor.R
import tabs.MovieTab
import tabs.SeriesTab
import com.evrenor.android.ui.search.SearchActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import poster.PosterAdapter
import tvlist.TVListViewModel

class HomeFragment() : Fragment(R.layout.fragment_home) {

    companion object Factory {
        fun newInstance() = HomeFragment()
    }

    /**
     * Assigned in onViewCreated before observeViewModels runs; if it were still null there, the
     * movieSelected observer would not be registered.
     */
    private var mainActivity: MainActivity? = null

    private lateinit var movieAdapter: PosterAdapter
    private lateinit var tvAdapter: PosterAdapter
    /**
     * Kept so the next mode change can detach the mediator tied to the previous adapter.
     */
    private var attachedMediator: TabLayoutMediator? = null

    private val viewPagerMovies by create<ViewPager2>(R.id.viewPager)
    private val tabLayout by create<TabLayout>(R.id.tabLayout)
    private val toolbarText by create<AppCompatTextView>(R.id.text_toolbar)
    private val mAdView by create<AdView>(R.id.adView)

    /**
     * NONE skips locking, so this relies on being accessed only from the main thread, where the
     * lifecycle callbacks run.
     */
    private val movieViewModel: MovieViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<MovieViewModel>() }
    private val seriesViewModel: TVListViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<TVListViewModel>() }
    private val analytics by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<HomeAnalytics>()
    }

    private fun setContentMode(isMovieMode: Boolean) {
        // Detached first, the old mode's mediator does not rebuild (and log) its tabs on the reset
        // below; the new mode opens on its first page.
        attachedMediator?.detach()
        viewPagerMovies.setCurrentItem(0, false)
        setupPagerAdapter(isMovieMode)
        setupTabLayout(isMovieMode)
    }

    private fun loadAd() {
        // Runs on every resume, so initialization and a fresh ad request repeat each time the
        // fragment returns to the foreground.
        MobileAds.initialize(requireContext())
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
    }

    private fun observeViewModels() {
        movieViewModel.getLoadingState().observe(viewLifecycleOwner) { isLoading ->
            onMovieLoadingChanged(isLoading)
        }

        seriesViewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
            onSeriesLoadingChanged(isLoading)
        }

        mainActivity?.movieSelected?.observe(viewLifecycleOwner) { isMovieMode ->
            onContentModeChanged(isMovieMode)
        }
    }

    /**
     * A null value falls to the else branch and shows the dialog; only an explicit false hides it.
     * The series observer drives the same dialog, so a false from either one hides it.
     */
    private fun onMovieLoadingChanged(isLoading: Boolean?) {
        if (isLoading == false) {
            if (mainActivity?.loadingDialog?.isShowing == true) {
                mainActivity?.hideLoading()
            }
            mainActivity?.hideLoading()
            mainActivity?.loadingDialog?.dismiss()
        } else {
            mainActivity?.showLoading()
        }
    }

    private fun onSeriesLoadingChanged(isLoading: Boolean?) {
        if (isLoading == false) {
            if (mainActivity?.loadingDialog?.isShowing == true) {
                mainActivity?.hideLoading()
            }
            mainActivity?.hideLoading()
            mainActivity?.loadingDialog?.dismiss()
        } else {
            mainActivity?.showLoading()
        }
    }

    private fun onContentModeChanged(isMovieMode: Boolean) {
        setContentMode(isMovieMode)
    }

    private fun setupTabLayout(isMovieMode: Boolean) {
        val tabMediator = if (isMovieMode) {
            tabLayout.getTabAt(MovieTab.TAB_POPULAR.ordinal)?.select()
            // Swiping is off, so pages change only through the tabs.
            viewPagerMovies.isUserInputEnabled = false
            // The mediator calls this lambda for each position when it is attached and whenever
            // the adapter's data changes.
            TabLayoutMediator(tabLayout, viewPagerMovies) { tab, position ->
                configureMovieTab(tab, position)
            }
        } else {
            tabLayout.getTabAt(SeriesTab.TAB_POPULAR.ordinal)?.select()
            viewPagerMovies.isUserInputEnabled = false
            TabLayoutMediator(tabLayout, viewPagerMovies) { tab, position ->
                configureSeriesTab(tab, position)
            }
        }

        attachedMediator = tabMediator
        tabMediator.attach()
    }

    /**
     * position indexes MovieTab.values(), so the movie adapter must not report more pages than the
     * enum has entries. The analytics names embed the integer resource id, not the title text, and
     * are logged each time the mediator builds the tab.
     */
    private fun configureMovieTab(tab: TabLayout.Tab, position: Int) {
        tab.setText(getString(MovieTab.values()[position].titleRes))
        analytics.trackEvent("${MovieTab.values()[position].titleRes}_MOVIES_CLICKED", null)
        analytics.logScreen("${MovieTab.values()[position].titleRes}_SCREEN")
    }

    /**
     * Same scheme as configureMovieTab but with SeriesTab, and the screen is logged before the
     * event.
     */
    private fun configureSeriesTab(tab: TabLayout.Tab, position: Int) {
        tab.setText(getString(SeriesTab.values()[position].titleRes))
        analytics.logScreen("${SeriesTab.values()[position].titleRes}_SCREEN")
        analytics.trackEvent("${SeriesTab.values()[position].titleRes}_SERIES_CLICKED", null)
    }

    private fun adjustTextSizeForLocale() {
        // From API 24 the first entry of the locale list is the primary locale; older versions use
        // the single deprecated locale field.
        val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context?.resources?.configuration?.locales?.get(0)
        } else {
            @Suppress("DEPRECATION")
            context?.resources?.configuration?.locale
        }
        // Only the exact tag matches: es-ES enlarges the toolbar title to 24 sp, while es or es-MX
        // keep the layout size.
        if (locale?.toLanguageTag() == "es-ES") {
            toolbarText.setTextSize(24f)
        }
    }

    private fun setupPagerAdapter(isMovieMode: Boolean) {
        (viewPagerMovies.adapter as? PosterAdapter)?.reset()
        viewPagerMovies.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // Keeps up to three pages on each side of the current one alive.
            offscreenPageLimit = 3
            adapter = if (isMovieMode) {
                movieAdapter
            } else {
                tvAdapter
            }
        }
    }

    override fun onResume() {
        super.onResume()
        loadAd()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws ClassCastException if the fragment is hosted by any other activity.
        mainActivity = activity as MainActivity

        val searchIcon = view.findViewById<ImageView>(R.id.search)
        observeViewModels()
        adjustTextSizeForLocale()

        searchIcon.setOnClickListener {
            startActivity(Intent(requireContext(), SearchActivity::class.java))
            analytics.trackEvent("SERIE_CLICKED", null)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Rebuilt with each new view; the boolean selects the movie or series variant, matching
        // the choice setupPagerAdapter makes.
        movieAdapter = PosterAdapter(this, true)
        tvAdapter = PosterAdapter(this, false)
        return inflater.inflate(R.layout.fragment_home, container, false)
    }


}
