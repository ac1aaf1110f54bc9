/*
 * Loading dialog helpers for fragments; both do nothing when the fragment has no activity.
 */
package extensions

import androidx.fragment.app.Fragment
import base.LoadingDialogController
import utils.ViewUtils

fun Fragment.showLoading() {
    (activity as? LoadingDialogController)?.showLoading()
}

fun Fragment.hideLoading() {
    activity?.let(ViewUtils::hideLoading)
}
