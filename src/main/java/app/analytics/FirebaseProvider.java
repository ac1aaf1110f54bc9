package app.analytics;

import kotlin.jvm.functions.Function0;

import tracking.FirebaseTracker;

import kotlin.jvm.internal.Lambda;

/**
 * One shared instance. Each call to invoke() builds a new FirebaseTracker, and nothing here keeps it.
 */
final class FirebaseProvider extends Lambda<FirebaseTracker> implements Function0<FirebaseTracker> {
    public static final FirebaseProvider INSTANCE = new FirebaseProvider();

    FirebaseProvider() {
        super(0);
    }

    @Override
    public final FirebaseTracker invoke() {
        return new FirebaseTracker();
    }
}
