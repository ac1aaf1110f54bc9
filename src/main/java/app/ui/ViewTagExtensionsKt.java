package app.ui;

import android.view.View;

import xe.l_2;

public final class ViewTagExtensionsKt {

    // Stores the owner as a tag on the view so it can be looked up later
    public static final void setOwner(View $this$setOwner, ViewTagOwner owner) {
        l_2.f($this$setOwner, "<this>");
        // Keyed by viewTagId, so a second setOwner on one view replaces the earlier owner.
        $this$setOwner.setTag(ViewTagKeys.viewTagId, owner);
    }
}
