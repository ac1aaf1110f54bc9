/*
 * Callback that receives a CorruptionException and reports its T result through a Kotlin
 * continuation.
 */
package datastore;

import kotlin.coroutines.Continuation;

public interface CorruptionHandler<T> {
    Object handle(CorruptionException ex, Continuation<? super T> continuation);
}
