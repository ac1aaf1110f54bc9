/*
 * A single shared function with no state that, given an EventParams, attaches the
 * DetailsScreenProperties values; DetailsAnalytics passes it with every details screen it tracks.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class DetailsScreenLogger extends Lambda implements Function1 {
    public static final DetailsScreenLogger INSTANCE = new DetailsScreenLogger();

    DetailsScreenLogger() {
        super(1);
    }

    public final void invoke(EventParams eventParams) {
        Intrinsics.checkNotNullParameter(eventParams, "$this$logScreen");
        eventParams.withParams(DetailsScreenProperties.INSTANCE);
    }

    /**
     * Casts its argument, so a value that is not EventParams throws ClassCastException.
     */
    @Override
    public Object invoke(Object p1) {
        invoke((EventParams) p1);
        return Unit.INSTANCE;
    }
}
