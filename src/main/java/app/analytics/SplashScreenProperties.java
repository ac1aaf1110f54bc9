/*
 * A single shared function with no state that writes the splash screen's fixed properties into a
 * property map; it is reached through SplashScreenLogger.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class SplashScreenProperties extends Lambda implements Function1 {
    public static final SplashScreenProperties INSTANCE = new SplashScreenProperties();

    SplashScreenProperties() {
        super(1);
    }

    public final void invoke(Map<String, String> map) {
        Intrinsics.checkNotNullParameter(map, "$this$withProperty");
        // Fixed values that overwrite any module or context entry already in the map.
        map.put("module", "BASE_APP");
        map.put("context", "SPLASH");
    }

    @Override
    public Object invoke(Object p1) {
        invoke((Map<String, String>) p1);
        return Unit.INSTANCE;
    }
}
