/*
 * Holds an optional close callback that takes a T, and bases equality, hash and string form on
 * that callback alone, so two instances are equal when their callbacks are equal or both null.
 */
package app.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Callbacks<T> {
    private final Function1<T, Unit> onClose;

    /**
     * Default-argument constructor: when bit 0 of mask is set the given callback is dropped and
     * null is used, as the no-argument constructor does with mask 1; the marker is never read.
     */
    public Callbacks(Function1 onClose, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : onClose);
    }

    public Callbacks(Function1<? super T, Unit> onClose) {
        this.onClose = (Function1<T, Unit>) onClose;
    }

    public Callbacks() {
        this(null, 1, null);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Callbacks)) {
            return false;
        }
        Callbacks callbacks = (Callbacks) other;
        return Intrinsics.areEqual(this.onClose, callbacks.onClose);
    }

    public int hashCode() {
        Function1<T, Unit> callback = this.onClose;
        // A null callback hashes to 0, which keeps hashCode consistent with equals treating two
        // null callbacks as equal.
        if (callback == null) {
            return 0;
        }
        return callback.hashCode();
    }

    public String toString() {
        return "Callbacks(onClose=" + this.onClose + ")";
    }
}
