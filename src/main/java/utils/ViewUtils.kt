package utils

import android.app.Activity
import android.widget.TextView
import base.LoadingDialogController

object ViewUtils {
    @JvmStatic
    fun hideLoading(activity: Activity) {
        (activity as? LoadingDialogController)?.hideLoading()
    }

    /** Shows a TMDB date (yyyy-MM-dd) as dd/MM/yyyy; no date leaves the view empty. */
    @JvmStatic
    fun bindReleaseDate(view: TextView, date: String?) {
        val parts = date.orEmpty().split("-")
        view.text = if (parts.size == 3) "${parts[2]}/${parts[1]}/${parts[0]}" else date.orEmpty()
    }
}
