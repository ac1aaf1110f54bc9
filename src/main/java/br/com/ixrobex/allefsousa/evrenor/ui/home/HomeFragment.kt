/*
 * Runs the home screen: a tabbed ViewPager2 that switches between a movie adapter and a TV
 * adapter, an ad banner, and a search button. onCreateView builds both adapters, and onViewCreated
 * caches the activity, registers the observers, loads the ad and wires search. Each value the
 * activity's movieSelected emits rebuilds the layout. It clears the old adapter, installs the
 * matching one, and then reattaches the tab mediator. Either view model reporting loading as false
 * dismisses the activity's loading dialog.
 */
package br.com.ixrobex.allefsousa.evrenor.ui.home

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import br.com.ixrobex.allefsousa.evrenor.R
import br.com.ixrobex.allefsousa.evrenor.ViewIds
import br.com.ixrobex.allefsousa.evrenor.model.TabType
import br.com.ixrobex.allefsousa.evrenor.analytics.AdAnalytics
import br.com.ixrobex.allefsousa.evrenor.ui.home.tv.TvViewModel
import br.com.ixrobex.allefsousa.evrenor.ui.home.movie.MovieViewModel
import br.com.ixrobex.allefsousa.evrenor.ui.search.SearchActivity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class HomeFragment : Fragment() {

    /**
     * Assigned in onViewCreated before setupObservers, because every observer callback
     * dereferences it.
     */
    private lateinit var mainActivity: MainActivity
    /**
     * Both adapters are rebuilt on each onCreateView and kept, so switching between movies and TV
     * reuses them.
     */
    private lateinit var movieAdapter: HomePagerAdapter
    private lateinit var tvAdapter: HomePagerAdapter
    /**
     * Null until the first setupTabs; it is kept only so the next call can detach it.
     */
    private var tabMediator: TabLayoutMediator? = null

    /**
     * sharedViewModel scopes both models to the hosting activity, so other fragments of that
     * activity see the same instances.
     */
    private val movieViewModel: MovieViewModel by sharedViewModel()
    private val tvViewModel: TvViewModel by sharedViewModel()

    companion object FACTORY {
        fun create() = HomeFragment()
    }

    private fun setupObservers() {
        // Only an explicit false acts; true or null leaves the dialog as it is. Because both
        // models close the same dialog, the first to finish closes it even while the other still
        // loads.
        movieViewModel.loading.observe(viewLifecycleOwner) { b ->
            if (b == false) {
                mainActivity.loadingDialog?.let { loading ->
                    if (loading.isShowing)
                        mainActivity.hideLoading()
                }
                mainActivity.hideLoading()
                mainActivity.loadingDialog?.dismiss()
            }
        }
        tvViewModel.loading.observe(viewLifecycleOwner) { b ->
            if (b == false) {
                mainActivity.loadingDialog?.let { loading ->
                    if (loading.isShowing)
                        mainActivity.hideLoading()
                }
                mainActivity.loadingDialog?.dismiss()
            }
        }

        // Delivered only while the view lifecycle is started, so refreshLayout always finds the
        // view; true selects the movie adapter.
        mainActivity.movieSelected.observe(viewLifecycleOwner) {
            refreshLayout(it)
            Log.d("Dario", "setupObservers: init")
        }
    }

    private fun setupTabs() {
        val appBar = requireView().findViewById<View>(ViewIds.appBar)
        val tabs = appBar.findViewById<TabLayout>(ViewIds.tabLayout)
        // iniciar sempre em Populares
        tabs.getTabAt(TabType.TAB_POPULAR.position)?.select()
        val pager = requireView().findViewById<ViewPager2>(ViewIds.viewPager)
        // Swiping is off, so pages change only through the tabs.
        pager.isUserInputEnabled = false
        // The previous mediator is detached first, so only one follows the tabs and the pager.
        tabMediator?.detach()
        // TabConfigurator names each tab from its TabType.
        tabMediator = TabLayoutMediator(tabs, pager, TabConfigurator).also { it.attach() }
    }

    private fun setupPager(movieSelected: Boolean) {
        val pager = requireView().findViewById<ViewPager2>(ViewIds.viewPager)
        // limpa o adapter atual antes de trocar
        (pager.adapter as? HomePagerAdapter)?.clear()
        pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // Keeps up to three pages on each side of the current one alive.
        pager.offscreenPageLimit = 3
        pager.adapter = if (movieSelected) movieAdapter else tvAdapter
    }

    private fun refreshLayout(movieSelected: Boolean) {
        // The adapter must be set before the mediator attaches, since attach throws when the pager
        // has no adapter and builds tabs from the adapter's item count.
        setupPager(movieSelected)
        setupTabs()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The flag decides which content each adapter serves.
        movieAdapter = HomePagerAdapter(this, movieSelected = true)
        tvAdapter = HomePagerAdapter(this, movieSelected = false)
        return inflater.inflate(
            br.com.ixrobex.allefsousa.evrenor.R.layout.fragment_home,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws ClassCastException unless the host is MainActivity.
        mainActivity = requireActivity() as MainActivity
        val icSearch = view.findViewById<ImageView>(R.id.search)
        setupObservers()

        // Runs again every time the view is recreated.
        MobileAds.initialize(requireContext())

        val mAdView = view.findViewById<AdView>(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView?.loadAd(adRequest)
        // These callbacks log nothing once the fragment is no longer attached.
        mAdView.setAdListener(object : AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                AdAnalytics.logAdError(
                    context ?: return,
                    adError.message,
                    adError.code.toString(),
                    adError.cause?.message ?: "Veio nada"
                )
            }

            override fun onAdLoaded() {
                AdAnalytics.logEvent(context ?: return, "sucesso")
            }

            override fun onAdClicked() {
                AdAnalytics.logEvent(context ?: return, "click_no_anuncio")
            }

            override fun onAdOpened() {
                AdAnalytics.logEvent(context ?: return, "abriu")
            }

            override fun onAdClosed() {
                AdAnalytics.logEvent(context ?: return, "anuncio_fechou")
            }
        })

        icSearch.setOnClickListener {
            startActivity(
                Intent(
                    requireContext(),
                    SearchActivity::class.java
                )
            )
        }
    }

    override fun onDestroyView() {
        // Runs before super so the view, and with it the banner, can still be found.
        view?.findViewById<AdView>(R.id.adView)?.destroy()
        super.onDestroyView()
    }
}
