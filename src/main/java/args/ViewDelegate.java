package args;

import android.view.View;
import android.view.ViewStub;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.reflect.KProperty;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

/**
 * Finds a view by id, inside the view with parentId unless that is -1, and caches it between
 * calls.
 */
public final class ViewDelegate<T> {
    private final boolean searchInParent;
    /**
     * Held weakly so the delegate does not keep a discarded view hierarchy alive.
     */
    private WeakReference<View> cachedView;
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
     * These accessors only read or write fields. Each getValue goes through them.
     */
    public static final /* synthetic */ int getViewId(ViewDelegate $this) {
        return $this.viewId;
    }

    public static final /* synthetic */ int getParentId(ViewDelegate _this) {
        return _this.parentId;
    }

    public static final /* synthetic */ boolean isRequired(ViewDelegate _this) {
        return _this.required;
    }

    public static final /* synthetic */ View getView(ViewDelegate _this) {
        return _this.getCachedView();
    }

    public static final /* synthetic */ boolean isSearchInParent(ViewDelegate _this) {
        return _this.searchInParent;
    }

    public static final /* synthetic */ View resolveView(ViewDelegate _this, View view) {
        return _this.inflateStub(view);
    }

    public static final /* synthetic */ void setView(ViewDelegate _this, View value) {
        _this.setCachedView(value);
    }

    private final View getCachedView() {
        WeakReference<View> weakReference = this.cachedView;
        return weakReference != null ? weakReference.get() : null;
    }

    /**
     * The cached result is the inflated view, so later calls reuse it instead of inflating the
     * stub again.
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
        if (isSearchInParent(this)) {
            View view2 = getView(this);
            if (view2 == null) {
                // A parentId other than -1 narrows the search to that parent's subtree; a missing
                // parent yields null.
                view = getParentId(this) != -1 ? findInParent(thisRef.findViewById(getParentId(this))) : thisRef.findViewById(getViewId(this));
            } else {
                view = view2;
            }
            // Only this branch inflates a ViewStub. The other branch caches whatever view was
            // found.
            this.setView(this,resolveView(this,view));
        } else {
            View view3 = getView(this);
            if (view3 != null) {
                view = view3;
            } else {
                view = getParentId(this) != -1 ? findInParent(thisRef.findViewById(getParentId(this))) : thisRef.findViewById(getViewId(this));
            }
            this.setView(this,view);
        }
        // Required delegates throw rather than return null. The message carries the view id.
        if (isRequired(this) && getView(this) == null) {
            throw new IllegalStateException("View ID " + getViewId(this) + " for '" + property.getName() + "' not found.");
        }
        return (T) getView(this);
    }

    public final T getValue(Fragment thisRef, KProperty<?> property) {
        View view = null;
        View view2;
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        View cachedView = this.getCachedView();
        View currentView = thisRef.getView();
        if (cachedView != null && (currentView == null || cachedView.getRootView() != currentView.getRootView())) {
            this.setCachedView(null);
        }
        if (isSearchInParent(this)) {
            View view3 = getView(this);
            if (view3 == null) {
                if (getParentId(this) == -1) {
                    // If thisRef.getView() returns null, the lookup yields null, which throws when the
                    // delegate is required.
                    View fragmentView = thisRef.getView();
                    view2 = fragmentView != null ? fragmentView.findViewById(getViewId(this)) : null;
                } else {
                    View fragmentView2 = thisRef.getView();
                    view2 = fragmentView2 != null ? fragmentView2.findViewById(getParentId(this)) : null;
                    // A missing parent also yields null instead of failing.
                    view2 = view2 != null ? view2.findViewById(getViewId(this)) : null;
                }
                view3 = view2;
            }
            this.setView(this, resolveView(this, view3));
        } else {
            View view4 = getView(this);
            if (view4 != null) {
                view = view4;
            } else {
                if (getParentId(this) != -1) {
                    View fragmentView3 = thisRef.getView();
                    view = fragmentView3 != null ? fragmentView3.findViewById(getParentId(this)) : null;
                    if (view != null) {
                        view = view.findViewById(getViewId(this));
                    }
                } else {
                    View fragmentView4 = thisRef.getView();
                    if (fragmentView4 != null) {
                        view = fragmentView4.findViewById(getViewId(this));
                    }
                }
            }
            this.setView(this,view);
        }
        if (isRequired(this) && getView(this) == null) {
            throw new IllegalStateException("View ID " + getViewId(this) + " for '" + property.getName() + "' not found.");
        }
        return (T) getView(this);
    }

    public final T getValue(RecyclerView.ViewHolder thisRef, KProperty<?> property) {
        View view;
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        // There is no attachment check here, so a cached view is reused even while detached.
        if (isSearchInParent(this)) {
            View view2 = getView(this);
            if (view2 == null) {
                View itemView = thisRef.itemView;
                view2 = findInParent(getParentId(this) != -1 ? itemView.findViewById(getParentId(this)) : itemView);
            }
            this.setView(this, resolveView(this, view2));
        } else {
            view = getView(this);
            if (view == null) {
                View itemView = thisRef.itemView;
                view = findInParent(getParentId(this) != -1 ? itemView.findViewById(getParentId(this)) : itemView);
            }
            this.setView(this, view);
        }
        if (isRequired(this) && getView(this) == null) {
            throw new IllegalStateException("View ID " + getViewId(this) + " for '" + property.getName() + "' not found.");
        }
        return (T) getView(this);
    }
}
