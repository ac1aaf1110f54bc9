package datastore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each method reports through a continuation typed to its result: Unit, T or Boolean.
 */
public interface DataMigration<T> {
    Object cleanUp(Continuation<? super Unit> continuation);

    Object migrate(T t, Continuation<? super T> continuation);

    Object shouldMigrate(T t, Continuation<? super Boolean> continuation);
}
