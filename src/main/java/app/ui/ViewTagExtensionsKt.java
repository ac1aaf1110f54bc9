package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ViewTagExtensionsKt {

    // Stores the owner as a tag on the view so it can be looked up later
    public static final void setOwner(View view, ViewTagOwner owner) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Keyed by viewTagId, so a second setOwner on one view replaces the earlier owner.
        view.setTag(ViewTagKeys.viewTagId, owner);
    }
}
