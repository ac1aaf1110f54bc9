/*
 * Serializer contract for a stored T: it supplies a default value, reads T from a stream and
 * writes T to a stream, reporting through continuations.
 */
package datastore;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface DataSerializer<T> {
    T getDefaultValue();

    Object readFrom(InputStream inputStream, Continuation<? super T> continuation) throws CorruptionException;

    Object writeTo(T t, OutputStream outputStream, Continuation<? super Unit> continuation) throws IOException;
}
