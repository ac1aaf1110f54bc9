/*
 * A buffer that keeps nothing, used by BufferKt for a size of zero or less.
 */
package buffer;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class EmptyBuffer<T> implements Buffer<T> {
    public EmptyBuffer() {}

    @Override
    public void add(Store.Channel.Replay.Entry<T> item) {
        Intrinsics.checkNotNullParameter(item, "item");
    }

    @Override
    public Collection<Store.Channel.Replay.Entry<T>> getItems() {
        List<Store.Channel.Replay.Entry<T>> emptyList = Collections.emptyList();
        Intrinsics.checkNotNullExpressionValue(emptyList, "Collections.emptyList()");
        return emptyList;
    }

    @Override
    public boolean isEmpty() {
        return Buffer.BufferUtils.itemsEmpty(this);
    }
}
