package datastore;

import xe.g_2;

/**
 * The only reachable constructor takes a g_2 marker that is ignored; the subclasses here pass
 * null.
 */
abstract class State<T> {
    private State() {
    }

    public State(g_2 marker) {
        this();
    }
}
