/*
 * A single shared function with no state that, given an EventParams, attaches the
 * SearchScreenProperties values; SearchAnalytics passes it with the search screen.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class SearchScreenLogger extends Lambda implements Function1 {
    public static final SearchScreenLogger INSTANCE = new SearchScreenLogger();

    SearchScreenLogger() {
        super(1);
    }

    public final void invoke(EventParams eventParams) {
        Intrinsics.checkNotNullParameter(eventParams, "$this$logScreen");
        eventParams.withParams(SearchScreenProperties.INSTANCE);
    }

    @Override
    public Object invoke(Object p1) {
        // Casts its argument, so a value that is not EventParams throws ClassCastException.
        invoke((EventParams) p1);
        return Unit.INSTANCE;
    }
}
