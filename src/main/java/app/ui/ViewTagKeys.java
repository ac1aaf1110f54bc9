/*
 * Holds the resource id that setOwner uses as a view's tag key.
 */
package app.ui;

public final class ViewTagKeys {

    public static final int viewTagId = R.id.view_tag_owner;
}
