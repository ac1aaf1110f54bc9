package datastore;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The only reachable constructor takes a DefaultConstructorMarker marker that is ignored; the subclasses here pass
 * null.
 */
abstract class State<T> {
    private State() {
    }

    public State(DefaultConstructorMarker marker) {
        this();
    }
}
