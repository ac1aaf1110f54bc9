package navigation

import android.app.Activity
import android.content.Intent
import com.evrenor.android.ui.home.MainActivity

/** Opens the screen of a route; "/home" is the home screen. Other routes open nothing. */
object Navigator {
    @JvmStatic
    fun navigate(activity: Activity, route: String) {
        when (route) {
            "/home" -> activity.startActivity(Intent(activity, MainActivity::class.java))
        }
    }
}
