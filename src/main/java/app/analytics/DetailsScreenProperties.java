package app.analytics;

import java.util.Map;

import le.v_2;

import we.l_2;

import xe.m_2;

/**
 * Fixed properties that tag an event as belonging to the details screen.
 */
final class DetailsScreenProperties extends m_2 implements l_2 {
    public static final DetailsScreenProperties INSTANCE = new DetailsScreenProperties();

    DetailsScreenProperties() {
        super(1);
    }

    public final void invoke(Map<String, String> map) {
        xe.l_2.f(map, "$this$withProperty");
        map.put("module", "BASE_APP");
        // The context value is what distinguishes these events from home, search and splash
        // events.
        map.put("context", "DETAILS");
    }

    @Override
    public Object m(Object p1) {
        invoke((Map<String, String>) p1);
        return v_2.a;
    }
}
