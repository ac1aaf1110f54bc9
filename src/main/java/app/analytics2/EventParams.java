package app.analytics2;

import java.util.Map;

import le.v_2;

import we.l_2;

public abstract class EventParams {

    protected abstract Map<String, String> getParams();

    /**
     * Subclasses supply the map, and this method only hands it to func.
     */
    public final void withParams(l_2<? super Map<String, String>, v_2> func) {
        xe.l_2.f(func, "func");

        func.m(this.getParams());
    }
}
