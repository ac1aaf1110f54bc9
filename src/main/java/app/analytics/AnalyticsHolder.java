/*
 * Keeps an AnalyticsTracker given at construction, which the Kotlin null check requires to be
 * non-null.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsHolder {
    private final AnalyticsTracker analytics;

    public AnalyticsHolder(AnalyticsTracker analytics) {
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.analytics = analytics;
    }
}
