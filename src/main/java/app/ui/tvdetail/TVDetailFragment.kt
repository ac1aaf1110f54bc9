/*
 * Shows the details of one TV show and lets the user move through recommended shows and back
 * again. The show on screen is the id in currentShowId; each new value is copied into the view
 * model's tvId, which starts four fetches whose LiveData results fill the header, genres, cast,
 * crew, videos and recommendations. Sections with no data are hidden. A stack of visited ids
 * drives both the on-screen back button and the system back callback. A loading dialog is shown
 * whenever the show changes and is hidden 300 ms after the view model reports loading as false.
 */
package app.ui.tvdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageButton
import android.widget.ScrollView
import androidx.activity.addCallback
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import args.ArgumentsKt.argumentOf
import args.bindView
import com.evrenor.android.ui.details.tvdetails.TVDetailActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import app.analytics.DetailsAnalytics
import app.ui.CastCrewAdapter
import app.ui.GenreAdapter
import app.ui.RecommendationAdapter
import model.CastCrewType
import credits.CastItem
import credits.CrewItem
import videoclick.VideoClickListener
import helpers.ImageLoader
import helpers.ScrollListeners
import helpers.ViewUtils.hide
import helpers.ViewUtils.show
import details.ShowDetails as TvDetailResponse
import similar.SimilarShowListener
import intents.VideoIntents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import videos.VideoResultsItem as VideoResult
import list.tv.TVListResultItem as TvShow
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import br.com.ixrobex.allefsousa.evrenor.R
import java.util.Stack
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import model.Genre
import tvdetail.TVDetailViewModel as TvDetailViewModel
import videolist.VideoAdapter

/**
 * Implements both listener interfaces so the recommendation and video adapters, which receive this
 * fragment, can call back into it.
 */
class TVDetailFragment : Fragment(), SimilarShowListener, VideoClickListener {

    /**
     * Read from the "show_id" argument, the key newInstance writes.
     */
    private val showIdExtra: String by argumentOf("show_id")
    private val viewModel: TvDetailViewModel by viewModel()
    private val analytics: DetailsAnalytics by inject()
    /**
     * Starts empty and is set from the argument in onCreateView, before anything observes it.
     */
    private val currentShowId = MutableLiveData("")
    /**
     * History of visited ids: the bottom is the launch id and the top is the show on screen. A
     * size above 1 means there is a show to go back to. Tapping the current show again pushes a
     * duplicate entry.
     */
    private lateinit var showStack: Stack<String>
    private lateinit var scrollChangedListener: ViewTreeObserver.OnScrollChangedListener
    /**
     * Enabled only while the stack holds more than one id, so otherwise the system back press
     * reaches the activity. Example: launch A, tap B gives [A, B] and enables it; back gives [A]
     * and disables it.
     */
    private lateinit var callback: OnBackPressedCallback
    /**
     * The host must be a TVDetailActivity, or the cast throws on first use.
     */
    private val detailActivity by lazy { requireActivity() as TVDetailActivity }

    /** Null until the first details arrive. */
    var tvDetailResponse: TvDetailResponse? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        ScrollListeners.register(this)
        currentShowId.value = showIdExtra

        // Kept as a non-null String; orEmpty turns a null LiveData value into an empty entry.
        showStack = Stack<String>().apply { push(currentShowId.value.orEmpty()) }

        // Registered with this fragment as lifecycle owner, so the callback only runs while the
        // fragment is started and is removed when it is destroyed.
        callback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            // the top of the stack is the show on screen; go back to the one below it
            showStack.pop()
            currentShowId.value = showStack.peek()
            this.isEnabled = showStack.size > 1
            detailActivity.showLoading()
            scrollView.fullScroll(ScrollView.FOCUS_UP)
        }
        // Starts disabled because the stack holds only the launch id.
        callback.isEnabled = false

        return inflater.inflate(R.layout.fragment_tv_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets -> applyWindowInsets(v, insets) }

        // Pops like the system callback, but with one entry left it finishes the activity instead.
        backButton.setOnClickListener { handleBackClick(it) }

        detailActivity.showLoading()

        // Must run before onStart, which removes and re-adds this lateinit listener.
        setupScrollListener(view)
        // Uses the view lifecycle so observers are dropped with the view. They are re-added if the
        // view is created again.
        observeViewModel(viewLifecycleOwner)
        analytics.logScreen("SERIE_DETAILS_SCREEN")
    }

    override fun onStart() {
        super.onStart()
        // Removed first, so that onViewCreated's registration and every restart leave one listener.
        view?.viewTreeObserver?.apply {
            removeOnScrollChangedListener(scrollChangedListener)
            addOnScrollChangedListener(scrollChangedListener)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so both ad views reload each time the fragment returns to the
        // foreground.
        initAds()
    }

    override fun onDestroyView() {
        view?.viewTreeObserver?.removeOnScrollChangedListener(scrollChangedListener)
        // Hides and dismisses any loading dialog so it does not stay on screen after the view is
        // gone.
        detailActivity.loadingDialog()?.apply {
            if (isShowing) hide()
            dismiss()
        }
        super.onDestroyView()
    }

    override fun onVideoClicked(videoResultsItem: VideoResult) {
        // Videos without a key are ignored.
        videoResultsItem.key?.let { key ->
            val itemName = tvDetailResponse?.title.toString()
            analytics.trackEvent("MOVIE_OPENED_VIDEO", mapOf("ITEM_VIDEO_NAME" to itemName))
            startActivity(context?.let { VideoIntents.create(it, key, videoResultsItem.id.toString()) })
        }
    }

    /**
     * Setting currentShowId triggers the reload. The push then makes the new id the stack top, and
     * back is enabled because the stack now has at least two entries.
     */
    override fun onSimilarClicked(id: String) {
        detailActivity.showLoading()
        currentShowId.value = id
        scrollView.fullScroll(ScrollView.FOCUS_UP)
        showStack.push(currentShowId.value.orEmpty())
        callback.isEnabled = true
    }

    private fun initAds() {
        MobileAds.initialize(requireContext())
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
        adView2.loadAd(adRequest)
    }

    private fun applyWindowInsets(rootView: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Only the bottom system inset becomes padding; the top and sides are set to zero.
        rootView.setPadding(0, 0, 0, insets.systemWindowInsetBottom)
        return insets
    }

    private fun handleBackClick(view: View) {
        // Same steps as the system back callback.
        if (showStack.size > 1) {
            showStack.pop()
            currentShowId.value = showStack.peek()
            callback.isEnabled = showStack.size > 1
            detailActivity.showLoading()
            scrollView.fullScroll(ScrollView.FOCUS_UP)
        } else {
            activity?.finish()
        }
    }

    private fun setupScrollListener(rootView: View) {
        scrollChangedListener = ScrollListeners.create(this, rootView, movieHeader)
        rootView.viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)
    }

    private fun observeViewModel(owner: LifecycleOwner) {
        // Chain: currentShowId feeds tvId, and tvId triggers reloadAll. Because currentShowId
        // already holds the launch id, the first observation starts the initial load.
        currentShowId.observe(owner) { refreshDetails(it) }
        viewModel.tvId.observe(owner) { reloadAll(it) }
        // Null details are skipped, so the previous show's header stays until new data arrives.
        viewModel.details.observe(owner) { it?.let(::bindDetails) }
        viewModel.genres.observe(owner, ::bindGenres)
        viewModel.cast.observe(owner, ::bindCast)
        viewModel.crew.observe(owner, ::bindCrew)
        viewModel.videos.observe(owner, ::bindVideos)
        viewModel.recommendations.observe(owner, ::bindRecommended)
        // Only the loading flag closes the dialog; the bind methods never touch it.
        viewModel.loading.observe(owner, ::onRefreshDone)
    }

    private fun refreshDetails(id: String) {
        viewModel.tvId.value = id
    }

    /**
     * Starts the details, credits, videos and recommendations fetches in that order each time tvId
     * changes.
     */
    private fun reloadAll(id: String) {
        viewModel.fetchShowDetails()
        viewModel.fetchCastAndCrew()
        viewModel.fetchVideos()
        viewModel.fetchRecommendations()
    }

    private fun bindDetails(response: TvDetailResponse) {
        tvDetailResponse = response

        // Both the synopsis heading and the text are hidden for a null or empty overview.
        if (response.overview.isNullOrEmpty()) {
            hide(titleSynopsis)
            hide(synopsis)
        } else {
            show(titleSynopsis)
            show(synopsis)
        }

        // A null average becomes 0 and takes the "N/A" branch.
        val rating = response.voteAverage?.toFloat() ?: 0f
        if (rating == 0f) {
            ratingText.text = "N/A"
            ratingBar.rating = 0f
        } else {
            ratingText.text = rating.toString()
            // The bar gets half the average, e.g. 8.4 fills 4.2. An average of 0 or null is shown
            // as "N/A" with an empty bar.
            ratingBar.rating = rating / 2
        }

        synopsis.text = response.overview
        movieTitle.text = response.title

        // A null path leaves the image view's current picture in place.
        response.backdropPath?.let { ImageLoader.loadBackdrop(movieHeaderImage, it) }
        response.posterPath?.let { ImageLoader.loadPoster(moviePoster, it) }
    }

    private fun bindGenres(genres: List<Genre>) {
        // Each non-empty list gets a new adapter rather than an update of the old one.
        if (genres.isEmpty()) hide(genreRecycler) else {
            show(genreRecycler)
            genreRecycler.adapter = GenreAdapter(genres)
        }
    }

    private fun bindVideos(videos: List<VideoResult>) {
        // The section title and the "see" label are shown or hidden together with the list.
        if (videos.isEmpty()) {
            hide(videosRecycler)
            hide(titleVideos)
            hide(videoSee)
        } else {
            show(videosRecycler)
            show(titleVideos)
            show(videoSee)
            videosRecycler.adapter = VideoAdapter(videos, this)
        }
    }

    private fun bindRecommended(shows: List<TvShow>) {
        if (shows.isEmpty()) {
            hide(recommendedRecycler)
            hide(titleRecommended)
        } else {
            show(recommendedRecycler)
            show(titleRecommended)
          // Each show becomes a (poster, id) pair; a null poster becomes an empty string.
          val payload = shows.map { it.posterPath.orEmpty() to it.id.toString() }
          recommendedRecycler.adapter = RecommendationAdapter(payload, this)
        }
    }

    private fun bindCast(cast: List<CastItem>) {
        // Only people with a profile image are listed. If none have one, the whole section is
        // hidden.
        val items = cast.filter { it.profilePath != null }
        if (items.isEmpty()) {
            hide(castRecycler)
            hide(titleCast)
        } else {
            show(castRecycler)
            show(titleCast)
            castRecycler.adapter = CastCrewAdapter(items, CastCrewType.CAST)
        }
    }

    private fun bindCrew(crew: List<CrewItem>) {
        // Same filtering as cast: crew without a profile image are dropped.
        val items = crew.filter { it.profilePath != null }
        if (items.isEmpty()) {
            hide(crewRecycler)
            hide(titleCrew)
        } else {
            show(crewRecycler)
            show(titleCrew)
            crewRecycler.adapter = CastCrewAdapter(items, CastCrewType.CREW)
        }
    }

    private fun onRefreshDone(refreshing: Boolean?) {
        // True and null leave the dialog up. False waits 300 ms off the main thread, then hides
        // the dialog on the main thread. lifecycleScope cancels the wait if the fragment is
        // destroyed.
        if (refreshing == false) {
            lifecycleScope.launch(Dispatchers.IO) {
                delay(300)
                withContext(Dispatchers.Main) { detailActivity.hideLoading() }
            }
        }
    }

    /**
     * The view scrolled to the top whenever the show changes.
     */
    private val scrollView: ScrollView by bindView(R.id.scrool)
    private val movieHeader: View by bindView(R.id.movie_header)
    private val genreRecycler: RecyclerView by bindView(R.id.genre_recycler_view)
    private val videosRecycler: RecyclerView by bindView(R.id.videos_recycler_view)
    private val recommendedRecycler: RecyclerView by bindView(R.id.recommended_recycler_view)
    private val castRecycler: RecyclerView by bindView(R.id.cast_recycler_view)
    private val crewRecycler: RecyclerView by bindView(R.id.crew_recycler_view)
    private val titleSynopsis: AppCompatTextView by bindView(R.id.title_synopsis)
    private val synopsis: AppCompatTextView by bindView(R.id.synopsis)
    private val titleCast: AppCompatTextView by bindView(R.id.title_cast)
    private val titleCrew: AppCompatTextView by bindView(R.id.title_crew)
    private val titleVideos: AppCompatTextView by bindView(R.id.title_videos)
    private val videoSee: AppCompatTextView by bindView(R.id.title_see)
    private val titleRecommended: AppCompatTextView by bindView(R.id.title_recommended)
    private val ratingText: AppCompatTextView by bindView(R.id.ratingText)
    private val movieTitle: AppCompatTextView by bindView(R.id.movieTitle)
    private val releaseDate: AppCompatTextView by bindView(R.id.releaseDate)
    private val movieHeaderImage: AppCompatImageView by bindView(R.id.movieBackground)
    private val moviePoster: AppCompatImageView by bindView(R.id.moviePoster)
    private val ratingBar: MaterialRatingBar by bindView(R.id.ratingBar)
    private val backButton: ImageButton by bindView(R.id.button_back)
    /**
     * Both ad views load the same request in initAds.
     */
    private val adView: AdView by bindView(R.id.adView)
    private val adView2: AdView by bindView(R.id.adView2)

    companion object {
        // Stores the id under the key that showIdExtra reads.
        fun newInstance(id: String) = TVDetailFragment().apply {
            arguments = Bundle().apply { putString("show_id", id) }
        }
    }
}
