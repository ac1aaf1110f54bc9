package compat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.l0_2;
import androidx.core.content.ContextCompat;

public final class ResourceCompat {

    public static ColorStateList getColorStateList(Context context, int id) {
        return ContextCompat.getColorStateList(context, id);
    }

    /**
     * Drawables are looked up through the object returned by l0_2.h(), not through ContextCompat.
     */
    public static Drawable getDrawable(Context context, int id) {
        return l0_2.h().j(context, id);
    }
}
