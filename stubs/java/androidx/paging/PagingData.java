// Stand-in for Paging 3's PagingData (not served here): a fixed list of items.
package androidx.paging;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PagingData<T> {
    final List<T> items;

    private PagingData(List<T> items) {
        this.items = Collections.unmodifiableList(new ArrayList<>(items));
    }

    public static <T> PagingData<T> from(List<T> data) {
        return new PagingData<>(data);
    }

    /** Reader: the items it holds. */
    public List<T> getItems() {
        return items;
    }
}
