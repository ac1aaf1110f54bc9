package tracking

import android.content.Context
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.json.JSONObject

/** Sends screens and events to Mixpanel; a screen is tracked by its name with the property type = "screen". */
class MixpanelTracker(context: Context) {
    private val mixpanel: MixpanelAPI = MixpanelAPI.getInstance(context, TOKEN, true)

    fun logScreen(name: String) {
        mixpanel.track(name, JSONObject().put("type", "screen"))
    }

    fun logEvent(name: String) {
        mixpanel.track(name)
    }

    private companion object {
        /** The Mixpanel project token: none is kept in the repository. */
        const val TOKEN = ""
    }
}
