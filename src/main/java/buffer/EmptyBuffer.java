package buffer;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import xe.l_2;

final class EmptyBuffer<T> implements Buffer<T> {
    public EmptyBuffer() {}

    @Override
    public void add(Store.Channel.Replay.Entry<T> item) {
        l_2.f(item, "item");
    }

    @Override
    public Collection<Store.Channel.Replay.Entry<T>> getItems() {
        List<Store.Channel.Replay.Entry<T>> emptyList = Collections.emptyList();
        l_2.e(emptyList, "Collections.emptyList()");
        return emptyList;
    }

    @Override
    public boolean isEmpty() {
        return Buffer.BufferUtils.itemsEmpty(this);
    }
}
