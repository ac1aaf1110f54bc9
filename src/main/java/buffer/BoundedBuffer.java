/*
 * Keeps the newest entries up to a fixed capacity, dropping the oldest first.
 */
package buffer;

import cf.i_2;

import java.util.ArrayDeque;

import kotlin.jvm.internal.Intrinsics;

final class BoundedBuffer<T> implements Buffer<T> {
    private final ArrayDeque<Store.Channel.Replay.Entry<T>> items;
    private final int capacity;

    public BoundedBuffer(int capacity) {
        this.capacity = capacity;
        this.items = new ArrayDeque<>(i_2.d(capacity, 10));
    }

    @Override
    public void add(Store.Channel.Replay.Entry<T> item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Evicts from the front until there is room, so with capacity 3 holding a, b, c, adding d
        // drops a and leaves b, c, d.
        while (getItems().size() >= this.capacity) {
            getItems().pollFirst();
        }
        getItems().offerLast(item);
    }

    @Override
    public ArrayDeque<Store.Channel.Replay.Entry<T>> getItems() {
        return this.items;
    }

    @Override
    public boolean isEmpty() {
        return Buffer.BufferUtils.itemsEmpty(this);
    }
}
