package app.analytics;

import java.util.Map;

import le.v_2;

import we.l_2;

import xe.m_2;

/**
 * Fixed properties used for both splash and onboarding screen events.
 */
final class SplashScreenProperties extends m_2 implements l_2 {
    public static final SplashScreenProperties INSTANCE = new SplashScreenProperties();

    SplashScreenProperties() {
        super(1);
    }

    public final void invoke(Map<String, String> map) {
        xe.l_2.f(map, "$this$withProperty");
        map.put("module", "BASE_APP");
        map.put("context", "SPLASH");
    }

    @Override
    public Object m(Object p1) {
        invoke((Map<String, String>) p1);
        return v_2.a;
    }
}
