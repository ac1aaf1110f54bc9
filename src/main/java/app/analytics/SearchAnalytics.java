package app.analytics;

import java.util.Map;

import app.analytics2.AnalyticsTracker;
import app.analytics2.EventParams;
import app.analytics2.Provider;

import le.v_2;

import we.l_2;

/**
 * Sends search analytics to the Mixpanel provider only.
 */
public final class SearchAnalytics {
    private final AnalyticsTracker analytics;

    public SearchAnalytics(AnalyticsTracker analytics) {
        xe.l_2.f(analytics, "analytics");
        this.analytics = analytics;
    }

    private final void trackScreen(String screen) {
        // Every screen logged through this class gets the SEARCH properties from
        // SearchScreenLogger.
        this.analytics.trackScreen(screen, new Provider[]{Provider.MIXPANEL}, SearchScreenLogger.INSTANCE);
    }

    public final void logSearchScreen() {
        trackScreen("SEARCH_SCREEN");
    }

    /**
     * The params argument may be null.
     */
    public final void trackEvent(String eventName, final Map<String, String> params) {
        xe.l_2.f(eventName, "eventName");
        this.analytics.log(eventName, new Provider[]{Provider.MIXPANEL}, new l_2() {
            public final void invoke(EventParams eventParams) {
                xe.l_2.f(eventParams, "$this$log");
                // Copies the caller's params into the event properties
                eventParams.withParams(new l_2() {
                    public final void invoke(Map<String, String> map) {
                        xe.l_2.f(map, "$this$withProperty");
                        Map<String, String> map2 = params;
                        // With null params the event is still logged, just without caller
                        // properties.
                        if (map2 != null) {
                            for (Map.Entry<String, String> entry : map2.entrySet()) {
                                String key = entry.getKey();
                                // A key already present in the map is overwritten by the caller's
                                // value.
                                map.put(key, entry.getValue());
                            }
                        }
                    }

                    @Override
                    public Object m(Object obj) {
                        invoke((Map<String, String>) obj);
                        return v_2.a;
                    }
                });
            }

            @Override
            public Object m(Object obj) {
                invoke((EventParams) obj);
                return v_2.a;
            }
        });
    }
}
