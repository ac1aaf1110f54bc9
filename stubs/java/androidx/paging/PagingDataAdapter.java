// Stand-in for Paging 3's PagingDataAdapter (not served here): shows the items of the last PagingData submitted.
package androidx.paging;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public abstract class PagingDataAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final DiffUtil.ItemCallback<T> diffCallback;
    private List<T> items = Collections.emptyList();

    public PagingDataAdapter(DiffUtil.ItemCallback<T> diffCallback) {
        this.diffCallback = diffCallback;
    }

    /** Replaces the items at once (the lifecycle is not needed: nothing loads later) and tells the adapter what changed. */
    public void submitData(Lifecycle lifecycle, PagingData<T> data) {
        final List<T> oldItems = items;
        final List<T> newItems = data.items;
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override public int getOldListSize() { return oldItems.size(); }
            @Override public int getNewListSize() { return newItems.size(); }
            @Override public boolean areItemsTheSame(int o, int n) {
                T a = oldItems.get(o), b = newItems.get(n);
                return a == null || b == null ? a == b : diffCallback.areItemsTheSame(a, b);
            }
            @Override public boolean areContentsTheSame(int o, int n) {
                T a = oldItems.get(o), b = newItems.get(n);
                return a == null || b == null ? a == b : diffCallback.areContentsTheSame(a, b);
            }
        });
        items = newItems;
        diff.dispatchUpdatesTo(this);
    }

    /** The item at position, or null when position is out of range. */
    protected T getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
