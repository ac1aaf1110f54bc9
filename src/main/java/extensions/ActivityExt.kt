/*
 * Sets the window's status bar color, which takes a color int, not a resource id.
 */
package extensions

import android.app.Activity

fun Activity.setStatusBarColor(color: Int) {
    window.statusBarColor = color
}
