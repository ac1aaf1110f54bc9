package datastore;

import oe.d_2;

/**
 * Receives the CorruptionException; the continuation is typed to accept a T value.
 */
public interface CorruptionHandler<T> {
    Object handle(CorruptionException ex, d_2<? super T> continuation);
}
