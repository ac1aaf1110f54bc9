package helpers

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ScrollView
import androidx.fragment.app.Fragment

/** The details header fades out as the screen scrolls up, over the header's own height. */
object ScrollListeners {
    private val registered = java.util.WeakHashMap<Fragment, Boolean>()

    /** Marks the fragment as one whose header follows the scroll. */
    fun register(fragment: Fragment) {
        registered[fragment] = true
    }

    fun create(fragment: Fragment, rootView: View, header: View) = ViewTreeObserver.OnScrollChangedListener {
        if (registered[fragment] == true && header.height > 0) {
            val scrollY = (rootView as? ScrollView)?.scrollY ?: rootView.scrollY
            header.alpha = 1f - (scrollY.toFloat() / header.height).coerceIn(0f, 1f)
        }
    }
}
