package app.analytics2;

import le.v_2;

import we.l_2;

public interface AnalyticsTracker {

   void trackScreen(
        String screenName,
        Provider[] providers,
        l_2<? super EventParams, v_2> onAction);

    void log(String eventName, Provider[] provider, l_2<? super EventParams, v_2> onAction);
    void logTime(String eventName, Provider[] providers, l_2<? super EventParams, v_2> onAction);

    /* Entry points for calls that leave out onAction; bit 4 of mask marks it as omitted. */
    final class AnalyticsDefaults {

        public static void log(
                 AnalyticsTracker parent, String eventName,
         Provider[] providers,
         l_2 onAction,
         int mask, Object marker)
        {
            // A non-null marker is always refused; only plain calls with left-out arguments pass
            // through here.
            if(marker != null)
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: log");

            // Bit 4 (0x4) of mask means the caller left out onAction, so whatever sits in that
            // slot is replaced with null before forwarding.
            if((mask & 0x4) != 0) {
                onAction = null;
            }

            parent.log(eventName, providers, onAction);
        }
        public static void logTime(AnalyticsTracker parent, String eventName,
         Provider[] providers,
                                    l_2 onAction,
         int mask, Object marker)
        {
            if(marker != null)
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logTime");

            if((mask & 0x4) != 0) {
                onAction = null;
            }

            parent.logTime(eventName, providers, onAction);
        }
    }
}
