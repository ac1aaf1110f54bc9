package intents

import android.content.Context
import android.content.Intent
import android.net.Uri

/** The intent that plays a TMDB video (YouTube key) in whatever app can show it. */
object VideoIntents {
    fun create(context: Context, key: String, id: String): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=$key")).putExtra("video_id", id)
}
