/*
 * Reports splash and onboarding analytics to the Mixpanel provider through an injected
 * AnalyticsTracker; both screen methods attach SplashScreenLogger, so each screen gets the splash
 * context.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;

public final class SplashAnalytics {
    private final AnalyticsTracker analytics;

    public SplashAnalytics(AnalyticsTracker analytics) {
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.analytics = analytics;
    }

    private final void trackScreen(String screen) {
        this.analytics.trackScreen(screen, new Provider[]{Provider.MIXPANEL}, SplashScreenLogger.INSTANCE);
    }

    public final void logOnboardingScreen() {
        trackScreen("ONBOARDING_SCREEN");
    }

    public final void logSplashScreen() {
        trackScreen("SPLASH_SCREEN");
    }

    public final void trackSplashScreenTime() {
        // Logged as an event; mask 4 leaves the omitted third argument, passed as null, to
        // AnalyticsDefaults.
        AnalyticsTracker.AnalyticsDefaults.log$default(this.analytics, "SPLASH_SCREEN_TIME", new Provider[]{Provider.MIXPANEL}, null, 4, null);
    }
}
