package args

import android.view.View

/** Kotlin callers' view delegates: the view is looked up by id when first read. */
fun <T : View> create(viewId: Int, parentId: Int = -1, searchInParent: Boolean = false): ViewDelegate<T> =
    ViewDelegatesKt.create(viewId, parentId, searchInParent)

fun <T : View> bindView(viewId: Int): ViewDelegate<T> = create(viewId)
