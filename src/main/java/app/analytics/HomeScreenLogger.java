package app.analytics;

import app.analytics2.EventParams;

import le.v_2;

import we.l_2;

import xe.m_2;

/**
 * Shared single instance applied to every home screen event.
 */
final class HomeScreenLogger extends m_2 implements l_2 {
    public static final HomeScreenLogger INSTANCE = new HomeScreenLogger();

    HomeScreenLogger() {
        super(1);
    }

    public final void invoke(EventParams $this$logScreen) {
        xe.l_2.f($this$logScreen, "$this$logScreen");
        // Adds the fixed HOME properties to each screen event.
        $this$logScreen.withParams(HomeScreenProperties.INSTANCE);
    }

    @Override
    public Object m(Object p1) {
        invoke((EventParams) p1);
        return v_2.a;
    }
}
