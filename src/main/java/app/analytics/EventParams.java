/*
 * Hands a subclass's parameter map to a caller-supplied function; withParams passes whatever
 * getParams returns straight to that function.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public abstract class EventParams {

    protected abstract Map<String, String> getParams();

    public final void withParams(Function1<? super Map<String, String>, Unit> func) {
        Intrinsics.checkNotNullParameter(func, "func");

        func.invoke(this.getParams());
    }
}
