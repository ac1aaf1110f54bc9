package datastore;

import le.v_2;
import oe.d_2;

/**
 * Each method reports through a continuation typed to its result: v_2, T or Boolean.
 */
public interface DataMigration<T> {
    Object cleanUp(d_2<? super v_2> continuation);

    Object migrate(T t, d_2<? super T> continuation);

    Object shouldMigrate(T t, d_2<? super Boolean> continuation);
}
