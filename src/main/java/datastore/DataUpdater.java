package datastore;

import oe.d_2;
import we.p_2;

/**
 * Same update signature as DataStore.updateData, without the data stream.
 */
public interface DataUpdater<T> {
    Object update(p_2<? super T, ? super d_2<? super T>, ? extends Object> transform, d_2<? super T> continuation);
}
