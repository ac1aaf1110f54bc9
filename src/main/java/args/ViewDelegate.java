/*
 * Lazily finds a child view by ID for an activity, a fragment or a RecyclerView holder, and caches
 * it for later reads. Each getValue overload first drops a cached view that no longer belongs to
 * the host's current layout (activity and fragment only). It then reuses the cached view or
 * searches again, either inside the view with parentId or from the host's root when parentId is
 * -1. With searchInParent set, a found ViewStub is inflated and the inflated view is cached
 * instead. A required delegate throws IllegalStateException when nothing is found.
 */
package args;

import android.view.View;
import android.view.ViewStub;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.reflect.KProperty;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class ViewDelegate<T> {
    private final boolean searchInParent;
    /**
     * Held weakly so the delegate never keeps a view alive; once the view is collected, the next
     * read searches again.
     */
    private WeakReference<View> cachedView;
    /**
     * -1 means no parent: the view is searched from the host's root.
     */
    private final int parentId;
    private final int viewId;
    private final boolean required;

    public ViewDelegate(int parentId, int viewId, boolean required, boolean searchInParent) {
        this.parentId = parentId;
        this.viewId = viewId;
        this.required = required;
        this.searchInParent = searchInParent;
    }

    /**
     * These static accessors only forward to private fields and methods; the getValue overloads
     * read state through them.
     */
    public static final /* synthetic */ int getViewId(ViewDelegate delegate) {
        return delegate.viewId;
    }

    public static final /* synthetic */ int getParentId(ViewDelegate delegate) {
        return delegate.parentId;
    }

    public static final /* synthetic */ boolean isRequired(ViewDelegate delegate) {
        return delegate.required;
    }

    public static final /* synthetic */ View getView(ViewDelegate delegate) {
        return delegate.getCachedView();
    }

    public static final /* synthetic */ boolean isSearchInParent(ViewDelegate delegate) {
        return delegate.searchInParent;
    }

    public static final /* synthetic */ View resolveView(ViewDelegate delegate, View view) {
        return delegate.inflateStub(view);
    }

    public static final /* synthetic */ void setView(ViewDelegate delegate, View value) {
        delegate.setCachedView(value);
    }

    private final View getCachedView() {
        WeakReference<View> weakReference = this.cachedView;
        return weakReference != null ? weakReference.get() : null;
    }

    /**
     * ViewStub.inflate replaces the stub in its parent, so the inflated view, not the stub, must
     * be cached; other views pass through, and null gives null.
     */
    private final View inflateStub(View view) {
        return view instanceof ViewStub ? ((ViewStub) view).inflate() : view;
    }

    /**
     * The view with viewId inside parent, or null when the parent itself is missing.
     */
    private final View findInParent(View parent) {
        return parent != null ? parent.findViewById(this.viewId) : null;
    }

    /**
     * Null clears the cache rather than storing a reference to nothing.
     */
    private final void setCachedView(View value) {
        WeakReference<View> weakReference;
        if (value == null) {
            weakReference = null;
        } else {
            weakReference = new WeakReference<>(value);
        }
        this.cachedView = weakReference;
    }

    public final T getValue(androidx.appcompat.app.AppCompatActivity thisRef, KProperty<?> property) {
        View view;
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        View cachedView = this.getCachedView();
        // A cached view outside the window's current layout is dropped so that a recreated layout
        // is looked up afresh; one not yet attached to the window is kept.
        if (cachedView != null && cachedView.getRootView() != thisRef.getWindow().getDecorView()) {
            this.setCachedView(null);
        }
        // Only this branch resolves stubs: a cached view is already the inflated one, so resolving
        // it again returns it unchanged.
        if (isSearchInParent(this)) {
            View cached = getView(this);
            if (cached == null) {
                // A parentId other than -1 narrows the search to that parent's subtree; a missing
                // parent yields null.
                view = getParentId(this) != -1 ? findInParent(thisRef.findViewById(getParentId(this))) : thisRef.findViewById(getViewId(this));
            } else {
                view = cached;
            }
            setView(this, resolveView(this, view));
        } else {
            // Without searchInParent the view is cached exactly as found, so a ViewStub stays a
            // stub.
            View cached = getView(this);
            if (cached != null) {
                view = cached;
            } else {
                view = getParentId(this) != -1 ? findInParent(thisRef.findViewById(getParentId(this))) : thisRef.findViewById(getViewId(this));
            }
            setView(this, view);
        }
        // Checked after caching, so a required miss leaves the cache empty and the next read
        // searches again; for example, viewId 5 missing for 'title' throws "View ID 5 for 'title'
        // not found."
        if (isRequired(this) && getView(this) == null) {
            throw new IllegalStateException("View ID " + getViewId(this) + " for '" + property.getName() + "' not found.");
        }
        // Unchecked cast: a view of a class other than T fails only where the caller uses it.
        return (T) getView(this);
    }

    public final T getValue(Fragment thisRef, KProperty<?> property) {
        View view = null;
        View lookup;
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        View cachedView = this.getCachedView();
        View currentView = thisRef.getView();
        // Unlike the activity overload, a fragment without a view also drops the cache, and a
        // cached view under a different root than the fragment's current view is treated as stale,
        // as after the fragment's view is recreated.
        if (cachedView != null && (currentView == null || cachedView.getRootView() != currentView.getRootView())) {
            this.setCachedView(null);
        }
        if (isSearchInParent(this)) {
            View found = getView(this);
            if (found == null) {
                if (getParentId(this) == -1) {
                    // If thisRef.getView() returns null, the lookup yields null, which throws when the
                    // delegate is required.
                    View fragmentView = thisRef.getView();
                    lookup = fragmentView != null ? fragmentView.findViewById(getViewId(this)) : null;
                } else {
                    // With a parent, both lookups must succeed; a missing fragment view or parent
                    // leaves the result null.
                    View fragmentView = thisRef.getView();
                    lookup = fragmentView != null ? fragmentView.findViewById(getParentId(this)) : null;
                    lookup = lookup != null ? lookup.findViewById(getViewId(this)) : null;
                }
                found = lookup;
            }
            setView(this, resolveView(this, found));
        } else {
            View cached = getView(this);
            if (cached != null) {
                view = cached;
            } else {
                if (getParentId(this) != -1) {
                    View fragmentView = thisRef.getView();
                    view = fragmentView != null ? fragmentView.findViewById(getParentId(this)) : null;
                    if (view != null) {
                        view = view.findViewById(getViewId(this));
                    }
                } else {
                    View fragmentView = thisRef.getView();
                    if (fragmentView != null) {
                        view = fragmentView.findViewById(getViewId(this));
                    }
                }
            }
            setView(this, view);
        }
        if (isRequired(this) && getView(this) == null) {
            throw new IllegalStateException("View ID " + getViewId(this) + " for '" + property.getName() + "' not found.");
        }
        return (T) getView(this);
    }

    /**
     * A holder's itemView is taken as fixed, so no stale-cache check is made here; the cache
     * empties only when the weak reference is cleared.
     */
    public final T getValue(RecyclerView.ViewHolder thisRef, KProperty<?> property) {
        View view;
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        if (isSearchInParent(this)) {
            View found = getView(this);
            if (found == null) {
                View itemView = thisRef.itemView;
                // When parentId is -1 the search starts at itemView itself, otherwise inside the
                // parent; a missing parent gives null through findInParent.
                found = findInParent(getParentId(this) != -1 ? itemView.findViewById(getParentId(this)) : itemView);
            }
            setView(this, resolveView(this, found));
        } else {
            view = getView(this);
            if (view == null) {
                View itemView = thisRef.itemView;
                view = findInParent(getParentId(this) != -1 ? itemView.findViewById(getParentId(this)) : itemView);
            }
            setView(this, view);
        }
        if (isRequired(this) && getView(this) == null) {
            throw new IllegalStateException("View ID " + getViewId(this) + " for '" + property.getName() + "' not found.");
        }
        return (T) getView(this);
    }
}
