package datastore;

import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Thrown by DataSerializer.readFrom; carries a message and a cause that may be null.
 */
public final class CorruptionException extends IOException {
    public CorruptionException(String message, Throwable cause) {
        super(message, cause);
    }

    // Default-arguments constructor: bit 2 of i set means the cause defaults to null.
    public CorruptionException(String message, Throwable cause, int i, DefaultConstructorMarker marker) {
        this(message, (i & 2) != 0 ? null : cause);
    }
}
