/*
 * Declares the calls that send a screen name or event name to chosen analytics providers, each
 * with an optional callback that receives event parameters. AnalyticsDefaults gives static entry
 * points for log and trackScreen that take a mask and a marker. They throw
 * UnsupportedOperationException on a non-null marker and otherwise forward to the given tracker.
 */
package app.analytics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public interface AnalyticsTracker {

   void trackScreen(
        String screenName,
        Provider[] providers,
        Function1<? super EventParams, Unit> onAction);

    void log(String eventName, Provider[] provider, Function1<? super EventParams, Unit> onAction);
    void logTime(String eventName, Provider[] providers, Function1<? super EventParams, Unit> onAction);

    /* Entry points for calls that leave out onAction; bit 4 of mask marks it as omitted. */
    final class AnalyticsDefaults {

        public static void log$default(
                 AnalyticsTracker parent, String eventName,
         Provider[] providers,
         Function1 onAction,
         int mask, Object marker)
        {
            if(marker != null)
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: log");

            // With that bit set, whatever was passed as onAction is dropped and null is forwarded
            // instead; e.g. mask 4 or 5 drops it, mask 2 keeps it.
            if((mask & 0x4) != 0) {
                onAction = null;
            }

            parent.log(eventName, providers, onAction);
        }
        public static void trackScreen$default(AnalyticsTracker parent, String eventName,
         Provider[] providers,
                                    Function1 onAction,
         int mask, Object marker)
        {
            if(marker != null)
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: trackScreen");

            if((mask & 0x4) != 0) {
                onAction = null;
            }

            parent.trackScreen(eventName, providers, onAction);
        }
    }
}
