/*
 * Shows one film. onCreate wires the views to MovieDetailsViewModel's LiveData, sets the film id
 * from the intent and starts the view model's four fetches, and each observer fills its part of
 * the layout as its data arrives. Sections with nothing to show are hidden through section, and
 * the loading dialog stays up until the view model's loading turns false. A tap on a
 * recommendation opens another instance of this activity, and a tap on a video opens it through
 * VideoIntents.
 */
package com.evrenor.android.ui.details.moviedetails

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.DetailsAnalytics
import app.ui.CastCrewAdapter
import app.ui.GenreAdapter
import app.ui.RecommendationAdapter
import base.LoadingDialogController
import br.com.ixrobex.allefsousa.evrenor.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import helpers.ImageLoader
import helpers.ViewUtils.hide
import helpers.ViewUtils.show
import intents.VideoIntents
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import model.CastCrewType
import moviedetails.MovieDetailsViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import similar.SimilarShowListener
import videoclick.VideoClickListener
import videolist.VideoAdapter
import videos.VideoResultsItem

/** The film of the "movie_id" extra, in the series details screen's layout and with its rules. */
class MovieDetailActivity : LoadingDialogController(), SimilarShowListener, VideoClickListener {
    private val viewModel: MovieDetailsViewModel by viewModel()
    private val analytics: DetailsAnalytics by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_tv_detail)
        findViewById<View>(R.id.button_back).setOnClickListener { finish() }
        showLoading()
        observe()
        analytics.logScreen("MOVIE_DETAILS_SCREEN")
        // A missing extra becomes an empty id, which is still passed to the fetches.
        viewModel.movieId.value = intent.getStringExtra("movie_id").orEmpty()
        viewModel.fetchMovieDetails()
        viewModel.fetchCastAndCrew()
        viewModel.fetchVideos()
        viewModel.fetchRecommendations()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, and one request object is loaded into both banners.
        MobileAds.initialize(this)
        val adRequest = AdRequest.Builder().build()
        findViewById<AdView>(R.id.adView).loadAd(adRequest)
        findViewById<AdView>(R.id.adView2).loadAd(adRequest)
    }

    private fun observe() {
        viewModel.movieDetails.observe(this) { details ->
            details ?: return@observe
            section(!details.overview.isNullOrEmpty(), R.id.title_synopsis, R.id.synopsis)
            // A missing average counts as 0, which shows "N/A" and leaves the bar unset. Otherwise
            // the bar gets half the score, so 7.4 becomes 3.7.
            val rating = details.voteAverage?.toFloat() ?: 0f
            text(R.id.ratingText).text = if (rating == 0f) "N/A" else rating.toString()
            if (rating != 0f) findViewById<MaterialRatingBar>(R.id.ratingBar).rating = rating / 2
            text(R.id.synopsis).text = details.overview
            text(R.id.movieTitle).text = details.title
            utils.ViewUtils.bindReleaseDate(text(R.id.releaseDate), details.releaseDate)
            details.backdropPath?.let { ImageLoader.loadBackdrop(findViewById(R.id.movieBackground), it) }
            details.posterPath?.let { ImageLoader.loadPoster(findViewById(R.id.moviePoster), it) }
        }
        viewModel.genres.observe(this) {
            section(it.isNotEmpty(), R.id.genre_recycler_view)
            list(R.id.genre_recycler_view).adapter = GenreAdapter(it)
        }
        viewModel.cast.observe(this) { cast ->
            val items = cast.filter { it.profilePath != null }
            section(items.isNotEmpty(), R.id.title_cast, R.id.cast_recycler_view)
            list(R.id.cast_recycler_view).adapter = CastCrewAdapter(items, CastCrewType.CAST)
        }
        viewModel.crew.observe(this) { crew ->
            val items = crew.filter { it.profilePath != null }
            section(items.isNotEmpty(), R.id.title_crew, R.id.crew_recycler_view)
            list(R.id.crew_recycler_view).adapter = CastCrewAdapter(items, CastCrewType.CREW)
        }
        viewModel.videos.observe(this) {
            // The videos title and its "see" label are shown or hidden together with the list.
            section(it.isNotEmpty(), R.id.title_videos, R.id.title_see, R.id.videos_recycler_view)
            list(R.id.videos_recycler_view).adapter = VideoAdapter(it, this)
        }
        viewModel.recommendations.observe(this) { movies ->
            section(movies.isNotEmpty(), R.id.title_recommended, R.id.recommended_recycler_view)
            // Each recommendation becomes a pair of poster path and id text, and a missing poster
            // becomes an empty path.
            val payload = movies.map { it.posterPath.orEmpty() to it.id.toString() }
            list(R.id.recommended_recycler_view).adapter = RecommendationAdapter(payload, this)
        }
        // Only an explicit false hides the dialog; null or true leave it up.
        viewModel.loading.observe(this) { if (it == false) hideLoading() }
    }

    private fun text(id: Int) = findViewById<TextView>(id)

    private fun list(id: Int) = findViewById<RecyclerView>(id)

    private fun section(visible: Boolean, vararg ids: Int) =
        ids.forEach { if (visible) show(findViewById(it)) else hide(findViewById(it)) }

    override fun onSimilarClicked(id: String) {
        // Starts a new instance on top of this one, so Back returns to the previous film.
        startActivity(Intent(this, MovieDetailActivity::class.java).putExtra("movie_id", id))
    }

    override fun onVideoClicked(videoResultsItem: VideoResultsItem) {
        // A video without a key does nothing: no event is tracked and no intent is started.
        videoResultsItem.key?.let { key ->
            analytics.trackEvent("MOVIE_OPENED_VIDEO", mapOf("ITEM_VIDEO_NAME" to viewModel.title.toString()))
            startActivity(VideoIntents.create(this, key, videoResultsItem.id.toString()))
        }
    }
}
