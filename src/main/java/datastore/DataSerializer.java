package datastore;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import le.v_2;
import oe.d_2;

/**
 * Converts T to and from streams; readFrom signals unreadable input with CorruptionException.
 */
public interface DataSerializer<T> {
    T getDefaultValue();

    Object readFrom(InputStream inputStream, d_2<? super T> continuation) throws CorruptionException;

    Object writeTo(T t, OutputStream outputStream, d_2<? super v_2> continuation) throws IOException;
}
