package extensions

import androidx.fragment.app.Fragment
import base.LoadingDialogController

fun Fragment.showLoading() {
    (activity as? LoadingDialogController)?.showLoading()
}

fun Fragment.hideLoading() {
    (activity as? LoadingDialogController)?.hideLoading()
}
