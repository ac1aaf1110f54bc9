/*
 * Reports home-screen analytics to the Mixpanel provider through an injected AnalyticsTracker.
 * logHomeScreen and logScreen both go through the private trackScreen, which pairs the screen name
 * with HomeScreenLogger so the module, context and context_screen properties are attached.
 * trackEvent passes a nested function whose inner step copies the caller's params into the event's
 * property map, and trackEvent$default lets callers leave those params out. trackSplashScreenTime
 * records its name as a screen rather than as an event.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class HomeAnalytics {
    private final AnalyticsTracker analytics;

    public HomeAnalytics(AnalyticsTracker analytics) {
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.analytics = analytics;
    }

    /**
     * Bit 2 of mask marks params as omitted, so the event is sent with params null.
     */
    public static /* synthetic */ void trackEvent$default(HomeAnalytics analytics, String eventName, Map params, int mask, Object marker) {
        if ((mask & 2) != 0) {
            params = null;
        }
        // Other mask bits are ignored, so mask 0 keeps params and mask 2 sends null; eventName
        // always passes through unchanged.
        analytics.trackEvent(eventName, params);
    }

    private final void trackScreen(String screen) {
        this.analytics.trackScreen(screen, new Provider[]{Provider.MIXPANEL}, HomeScreenLogger.INSTANCE);
    }

    public final void trackEvent(String eventName, final Map<String, String> params) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        this.analytics.log(eventName, new Provider[]{Provider.MIXPANEL}, new Function1() {
            public final void invoke(EventParams eventParams) {
                Intrinsics.checkNotNullParameter(eventParams, "$this$log");
                // Copies the caller's params into the event properties
                eventParams.withParams(new Function1() {
                    public final void invoke(Map<String, String> map) {
                        Intrinsics.checkNotNullParameter(map, "$this$withProperty");
                        // Null params leave the property map as the tracker supplied it; a key
                        // already present is overwritten.
                        if (params != null) {
                            for (Map.Entry<String, String> entry : params.entrySet()) {
                                map.put(entry.getKey(), entry.getValue());
                            }
                        }
                    }

                    @Override
                    public Object invoke(Object obj) {
                        // Casts and delegates to the typed overload, returning Unit as Function1
                        // requires.
                        invoke((Map<String, String>) obj);
                        return Unit.INSTANCE;
                    }
                });
            }

            @Override
            public Object invoke(Object obj) {
                invoke((EventParams) obj);
                return Unit.INSTANCE;
            }
        });
    }

    public final void trackSplashScreenTime() {
        // Records a screen with no screen logger: mask 4 marks the null third argument as omitted,
        // so AnalyticsDefaults supplies that value.
        AnalyticsTracker.AnalyticsDefaults.trackScreen$default(this.analytics, "SPLASH_SCREEN_TIME", new Provider[]{Provider.MIXPANEL}, null, 4, null);
    }

    public final void logHomeScreen() {
        // Fixed name; logScreen is the variant for names chosen by the caller.
        trackScreen("HOME_SCREEN");
    }

    public final void logScreen(String screen) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        trackScreen(screen);
    }
}
