/*
 * A single shared function with no state that, given an EventParams, attaches the
 * HomeScreenProperties values; HomeAnalytics passes it with every home screen it tracks.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class HomeScreenLogger extends Lambda implements Function1 {
    public static final HomeScreenLogger INSTANCE = new HomeScreenLogger();

    HomeScreenLogger() {
        super(1);
    }

    public final void invoke(EventParams eventParams) {
        Intrinsics.checkNotNullParameter(eventParams, "$this$logScreen");
        eventParams.withParams(HomeScreenProperties.INSTANCE);
    }

    @Override
    public Object invoke(Object p1) {
        // Casts its argument, so a value that is not EventParams throws ClassCastException.
        invoke((EventParams) p1);
        return Unit.INSTANCE;
    }
}
