/*
 * A single shared function with no state that writes the home screen's fixed properties into a
 * property map; it is reached through HomeScreenLogger.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class HomeScreenProperties extends Lambda implements Function1 {
    public static final HomeScreenProperties INSTANCE = new HomeScreenProperties();

    HomeScreenProperties() {
        super(1);
    }

    public final void invoke(Map<String, String> map) {
        Intrinsics.checkNotNullParameter(map, "$this$withProperty");
        // Unlike the other screens' properties, home also sets context_screen, giving three
        // entries, each overwriting any existing value.
        map.put("module", "BASE_APP");
        map.put("context", "HOME");
        map.put("context_screen", "BOTTOM_MENU");
    }

    @Override
    public Object invoke(Object p1) {
        invoke((Map<String, String>) p1);
        return Unit.INSTANCE;
    }
}
