/*
 * Contract for a store of replay entries; BufferUtils gives implementations a shared emptiness
 * check based on getItems.
 */
package buffer;

import java.util.Collection;

interface Buffer<T> {
    void add(Store.Channel.Replay.Entry<T> item);

    Collection<Store.Channel.Replay.Entry<T>> getItems();

    boolean isEmpty();

    final class BufferUtils {
        public static <T> boolean itemsEmpty(Buffer<T> buffer) {
            return buffer.getItems().isEmpty();
        }
    }
}
