/*
 * Forwards screen views and named events to Firebase Analytics through one analytics instance read
 * when the tracker is built.
 */
package tracking

import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics

/** Sends screens and events to Firebase Analytics (FirebaseAnalytics.getInstance must have run first). */
class FirebaseTracker {
    private val analytics: FirebaseAnalytics = Firebase.analytics

    /**
     * Logs the standard screen-view event with the name under the screen-name parameter.
     */
    fun logScreen(name: String) {
        analytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            Bundle().apply { putString(FirebaseAnalytics.Param.SCREEN_NAME, name) },
        )
    }

    fun logEvent(name: String) {
        // Plain events carry no parameters.
        analytics.logEvent(name, null)
    }
}
