/*
 * A single shared function with no state that writes the details screen's fixed properties into a
 * property map; it is reached through DetailsScreenLogger.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class DetailsScreenProperties extends Lambda implements Function1 {
    public static final DetailsScreenProperties INSTANCE = new DetailsScreenProperties();

    DetailsScreenProperties() {
        super(1);
    }

    public final void invoke(Map<String, String> map) {
        Intrinsics.checkNotNullParameter(map, "$this$withProperty");
        // Fixed values that overwrite any module or context entry already in the map.
        map.put("module", "BASE_APP");
        map.put("context", "DETAILS");
    }

    @Override
    public Object invoke(Object p1) {
        invoke((Map<String, String>) p1);
        return Unit.INSTANCE;
    }
}
