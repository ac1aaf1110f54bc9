package app.analytics;

import java.util.Map;

import le.v_2;

import we.l_2;

import xe.m_2;

final class HomeScreenProperties extends m_2 implements l_2 {
    public static final HomeScreenProperties INSTANCE = new HomeScreenProperties();

    HomeScreenProperties() {
        super(1);
    }

    public final void invoke(Map<String, String> map) {
        xe.l_2.f(map, "$this$withProperty");
        map.put("module", "BASE_APP");
        map.put("context", "HOME");
        // Only the home screen adds context_screen; the other screens send just module and
        // context.
        map.put("context_screen", "BOTTOM_MENU");
    }

    @Override
    public Object m(Object p1) {
        invoke((Map<String, String>) p1);
        return v_2.a;
    }
}
