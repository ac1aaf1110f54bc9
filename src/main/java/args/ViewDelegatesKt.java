/*
 * Builds view delegates that are always required, with defaults for the optional arguments.
 */
package args;

import android.view.View;

public final class ViewDelegatesKt {
    public static final <T extends View> ViewDelegate<T> create(int viewId, int parentId, boolean searchInParent) {
        return new ViewDelegate<>(parentId, viewId, true, searchInParent);
    }

    /**
     * Mask bit 2 restores parentId to -1 and bit 4 restores searchInParent to false; for example,
     * mask 6 gives create(viewId, -1, false).
     */
    public static /* synthetic */ ViewDelegate create$default(int viewId, int parentId, boolean searchInParent, int mask, Object marker) {
        if ((mask & 2) != 0) {
            parentId = -1;
        }
        if ((mask & 4) != 0) {
            searchInParent = false;
        }
        return create(viewId, parentId, searchInParent);
    }

    /**
     * The form Java callers use: the arguments of create$default.
     */
    public static <T extends View> ViewDelegate<T> create(int viewId, int parentId, boolean searchInParent, int mask, Object marker) {
        return create$default(viewId, parentId, searchInParent, mask, marker);
    }
}
