/*
 * Chooses the buffer: a positive maxSize gives a bounded one, zero or less an empty one.
 */
package buffer;

public final class BufferKt {
    private static final <T> Buffer<T> create(int maxSize) {
        return maxSize > 0 ? new BoundedBuffer<T>(maxSize) : new EmptyBuffer<T>();
    }

    public static final Buffer createBuffer(int maxSize) {
        return create(maxSize);
    }
}
