/*
 * Sends each screen or event name to Mixpanel and Firebase trackers, picked per call by the
 * Provider values passed in. Both trackers are held lazily: a tracker is built the first time a
 * call names its provider, and this object reuses that same instance afterwards. trackScreen goes
 * through sendScreen, while log and logTime both go through sendEvent. Each sender walks the
 * provider array in order.
 */
package app.analytics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import android.content.Context;

import java.util.Arrays;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import tracking.FirebaseTracker;
import tracking.MixpanelTracker;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MultiAnalytics implements AnalyticsTracker {
    /**
     * Built from the context on first access; a MultiAnalytics used only with FIREBASE never
     * constructs it.
     */
    private final Lazy<MixpanelTracker> mixpanel;
    private final Lazy<FirebaseTracker> firebase;
    private final Context context;

    public MultiAnalytics(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;

        // Declared inside the constructor so invoke() can read MultiAnalytics.this.context. context is
        // assigned above, so it is set whenever invoke() runs.
        final class MixpanelProvider extends Lambda<MixpanelTracker> implements Function0<MixpanelTracker> {
            MixpanelProvider() {
                super(0);
            }

            @Override
            public final MixpanelTracker invoke() {
                return new MixpanelTracker(MultiAnalytics.this.context);
            }
        }

        this.mixpanel = LazyKt.lazy(new MixpanelProvider());

        // The shared provider makes a new FirebaseTracker each time it runs, but the lazy wrapper
        // runs it once, so each MultiAnalytics has its own Firebase tracker.
        this.firebase = LazyKt.lazy(FirebaseProvider.INSTANCE);
    }

    private final MixpanelTracker getMixpanel() {
        return this.mixpanel.getValue();
    }

    private final FirebaseTracker getFirebase() {
        return this.firebase.getValue();
    }

    /**
     * Sends once per array entry, so a duplicated provider logs the screen twice and an empty
     * array sends nothing; a null entry makes the enum switch throw NullPointerException.
     */
    private final void sendScreen(String screenName, Provider... providers) {
        for(Provider p : providers) {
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
        for(Provider p : providers) {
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
            Function1<? super EventParams, Unit> onAction
    ) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(providers, "providers");

        // Hands a copy of the array to the varargs sender, so the loop walks its own array rather
        // than the caller's.
        this.sendScreen(screenName, Arrays.copyOf(providers, providers.length));
    }

    @Override
    public void log(
            String eventName,
            Provider[] providers,
            Function1<? super EventParams, Unit> onAction) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(providers, "providers");

        this.sendEvent(eventName, Arrays.copyOf(providers, providers.length));
    }

    @Override
    public void logTime(
            String eventName,
            Provider[] providers,
            Function1<? super EventParams, Unit> onAction
    ) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(providers, "providers");

        this.sendEvent(eventName, Arrays.copyOf(providers ,providers.length));
    }

}
