package app.analytics;

import app.analytics2.AnalyticsTracker;

import xe.l_2;

/**
 * Holds the tracker given at construction; the field is final.
 */
public final class AnalyticsHolder {
    private final AnalyticsTracker analytics;

    public AnalyticsHolder(AnalyticsTracker analytics) {
        l_2.f(analytics, "analytics");
        this.analytics = analytics;
    }
}
