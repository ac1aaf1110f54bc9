/*
 * Store contract that exposes its values as an e_2 of T and applies a suspending transform through
 * updateData.
 */
package datastore;

import kotlinx.coroutines.flow.e_2;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface DataStore<T> {
    e_2<T> data();

    Object updateData(Function2<? super T, ? super Continuation<? super T>, ? extends Object> transform, Continuation<? super T> continuation);
}
