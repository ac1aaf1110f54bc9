package app.analytics2;

import android.content.Context;

import java.util.Arrays;

import le.h_2;
import le.i_2;
import le.v_2;

import tracking.FirebaseTracker;
import tracking.MixpanelTracker;

import xe.l_2;
import xe.m_2;

/**
 * Sends each screen or event to every provider named in the call. A provider listed twice sends
 * twice, and an empty array sends nothing.
 */
public final class MultiAnalytics implements app.analytics2.AnalyticsTracker {
    private final h_2 mixpanel;
    private final h_2 firebase;
    private final Context context;

    public MultiAnalytics(Context context) {
        l_2.f(context, "context");
        this.context = context;

        // Declared inside the constructor so b() can read MultiAnalytics.this.context. context is
        // assigned above, so it is set whenever b() runs.
        final class MixpanelProvider extends m_2<MixpanelTracker> implements we.a_2<MixpanelTracker> {
            MixpanelProvider() {
                super(0);
            }

            @Override
            public final MixpanelTracker b() {
                return new MixpanelTracker(MultiAnalytics.this.context);
            }
        }

        this.mixpanel = i_2.b(new MixpanelProvider());

        this.firebase = i_2.b(FirebaseProvider.INSTANCE);
    }

    private final MixpanelTracker getMixpanel() {
        return (MixpanelTracker) this.mixpanel.getValue();
    }

    private final FirebaseTracker getFirebase() {
        return (FirebaseTracker) this.firebase.getValue();
    }

    private final void sendScreen(String screenName, Provider... providers) {
        // A null entry in providers throws NullPointerException at the switch.
        for(app.analytics2.Provider p : providers) {
            switch(p) {
                case MIXPANEL:
                    getMixpanel().logScreen(screenName);
                    break;

                case FIREBASE:
                    getFirebase().logScreen(screenName);
                    break;
            }
        }

    }

    private final void sendEvent(String eventName, Provider... providers) {
        for(app.analytics2.Provider p : providers) {
            switch(p) {
                case MIXPANEL:
                    getMixpanel().logEvent(eventName);
                    break;

                case FIREBASE:
                    getFirebase().logEvent(eventName);
                    break;
            }
        }
    }

    @Override
    public void trackScreen(
            String screenName,
            Provider[] providers,
            we.l_2<? super EventParams, v_2> onAction
    ) {
        l_2.f(screenName, "screenName");
        l_2.f(providers, "providers");

        // sendScreen gets a copy, so it loops over a snapshot of the caller's array.
        this.sendScreen(screenName, Arrays.copyOf(providers, providers.length));
    }

    @Override
    public void log(
            String eventName,
            Provider[] providers,
            we.l_2<? super EventParams, v_2> onAction) {
        l_2.f(eventName, "eventName");
        l_2.f(providers, "providers");

        // The event name alone is handed to each tracker.
        this.sendEvent(eventName, Arrays.copyOf(providers, providers.length));
    }

    @Override
    public void logTime(
            String eventName,
            Provider[] providers,
            we.l_2<? super EventParams, v_2> onAction
    ) {
        l_2.f(eventName, "eventName");
        l_2.f(providers, "providers");

        this.sendEvent(eventName, Arrays.copyOf(providers ,providers.length));
    }

}
