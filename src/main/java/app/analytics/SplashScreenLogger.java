/*
 * A single shared function with no state that, given an EventParams, attaches the
 * SplashScreenProperties values; SplashAnalytics passes it with the splash and onboarding screens.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class SplashScreenLogger extends Lambda implements Function1 {
    public static final SplashScreenLogger INSTANCE = new SplashScreenLogger();

    SplashScreenLogger() {
        super(1);
    }

    public final void invoke(EventParams eventParams) {
        Intrinsics.checkNotNullParameter(eventParams, "$this$logScreen");
        eventParams.withParams(SplashScreenProperties.INSTANCE);
    }

    @Override
    public Object invoke(Object p1) {
        // Casts its argument, so a value that is not EventParams throws ClassCastException.
        invoke((EventParams) p1);
        return Unit.INSTANCE;
    }
}
