package app.analytics2;

import tracking.FirebaseTracker;

import xe.m_2;

/**
 * One shared instance. Each call to b() builds a new FirebaseTracker, and nothing here keeps it.
 */
final class FirebaseProvider extends m_2<FirebaseTracker> implements we.a_2<FirebaseTracker> {
    public static final FirebaseProvider INSTANCE = new FirebaseProvider();

    FirebaseProvider() {
        super(0);
    }

    @Override
    public final FirebaseTracker b() {
        return new FirebaseTracker();
    }
}
