/*
 * Builds TMDB image URLs by joining the image base URL, a size segment and the path, then hands
 * them to Glide.
 */
package helpers

import android.widget.ImageView
import app.network.TmdbSettings
import com.bumptech.glide.Glide

/** Loads TMDB images (paths like "/abc.jpg") with Glide from the image base URL. */
object ImageLoader {
    @JvmStatic
    fun loadBackdrop(view: ImageView, path: String) = load(view, path, "w780")

    @JvmStatic
    fun loadPoster(view: ImageView, path: String) = load(view, path, "w342")

    @JvmStatic
    fun loadImage(view: ImageView, path: String) = load(view, path, "w342")

    @JvmStatic
    fun load(view: ImageView, path: String) = load(view, path, "w185")

    /**
     * For example, size "w342" and path "/abc.jpg" give the base followed by "w342/abc.jpg", so
     * the path needs its leading slash.
     */
    private fun load(view: ImageView, path: String, size: String) {
        Glide.with(view).load(TmdbSettings.imageBaseUrl + size + path).into(view)
    }
}
