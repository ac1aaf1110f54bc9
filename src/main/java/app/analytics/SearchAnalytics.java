/*
 * Reports search-screen analytics to the Mixpanel provider through an injected AnalyticsTracker.
 * logSearchScreen sends a fixed screen name with SearchScreenLogger, which adds the search module
 * and context properties. trackEvent hands the tracker a nested function whose outer step receives
 * the event's EventParams and whose inner step copies the caller's params into the property map.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class SearchAnalytics {
    private final AnalyticsTracker analytics;

    public SearchAnalytics(AnalyticsTracker analytics) {
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.analytics = analytics;
    }

    private final void trackScreen(String screen) {
        this.analytics.trackScreen(screen, new Provider[]{Provider.MIXPANEL}, SearchScreenLogger.INSTANCE);
    }

    /**
     * Has no variant that takes a screen name, so every screen logged here is SEARCH_SCREEN.
     */
    public final void logSearchScreen() {
        trackScreen("SEARCH_SCREEN");
    }

    public final void trackEvent(String eventName, final Map<String, String> params) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        // Each call builds a fresh provider array and fresh function objects; the tracker decides
        // when they run.
        this.analytics.log(eventName, new Provider[]{Provider.MIXPANEL}, new Function1() {
            public final void invoke(EventParams eventParams) {
                Intrinsics.checkNotNullParameter(eventParams, "$this$log");
                // Copies the caller's params into the event properties
                eventParams.withParams(new Function1() {
                    public final void invoke(Map<String, String> map) {
                        Intrinsics.checkNotNullParameter(map, "$this$withProperty");
                        // Null params send the event with no caller properties; a key already
                        // present is overwritten.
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
}
