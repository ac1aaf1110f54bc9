/*
 * Shows recommendation images in a RecyclerView and reports a click on any of them to a
 * SimilarShowListener. Each item is a pair of strings. onCreateViewHolder inflates
 * item_recommendation, and onBindViewHolder hands the pair at that position to the holder. The
 * holder loads the image and installs a click handler that calls back through the outer adapter's
 * listener. The list and the listener are kept as given and shared by every holder, and item ids
 * and view types both equal the position.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import args.ViewDelegate;
import args.ViewDelegatesKt;

import br.com.ixrobex.allefsousa.evrenor.R;

import helpers.ImageLoader;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import similar.SimilarShowListener;

/**
 * In each pair, the first value is the image passed to ImageLoader and the second is passed to the
 * listener on click.
 */
public final class RecommendationAdapter extends RecyclerView.Adapter<RecommendationAdapter.RecommendationViewHolder> {
    /**
     * Read at every count and bind, so the list's contents at that moment decide what appears.
     */
    private final List<Pair<String, String>> items;
    /**
     * One listener serves all rows; holders reach it through the outer adapter instance.
     */
    private final SimilarShowListener listener;

    public RecommendationAdapter(List<Pair<String, String>> list, SimilarShowListener listener) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.items = list;
        this.listener = listener;
    }

    @Override
    public RecommendationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommendation, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf…          false\n        )");
        return new RecommendationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecommendationViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The whole pair is passed, so position 0 binds items.get(0).
        holder.bind(this.items.get(position));
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows and no bind calls.
        return this.items.size();
    }

    public final class RecommendationViewHolder extends RecyclerView.ViewHolder {
        /**
         * Reached only through getImage, which hands this holder and delegates[0] to the delegate.
         */
        private final ViewDelegate imageView = ViewDelegatesKt.create(R.id.recommendationImage, 0, false, 6, null);
        /**
         * Property metadata handed to the view delegate; index 0 is the image.
         */
        static final KProperty<?>[] delegates = {Reflection.property1(new PropertyReference1Impl(RecommendationViewHolder.class, "image", "getImage()Landroidx/appcompat/widget/AppCompatImageView;", 0))};

        public RecommendationViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
        }

        /**
         * Forwards only the pair's second value to the adapter's listener.
         */
        private static final void onItemClick(RecommendationAdapter adapter, Pair<String, String> item, View view) {
            // These checks fail before the listener call if the adapter or the captured pair is
            // null.
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(item, "$item");
            adapter.listener.onSimilarClicked(item.getSecond());
        }

        private final AppCompatImageView getImage() {
            return (AppCompatImageView) this.imageView.getValue(this, delegates[0]);
        }

        public final void bind(final Pair<String, String> item) {
            Intrinsics.checkNotNullParameter(item, "item");
            // The image load starts before the click handler is replaced, both on the same bind.
            ImageLoader.load(getImage(), item.getFirst());
            // A new listener is set on every bind, replacing the one from the item this view
            // showed before.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    // The pair captured here is the one bound last, so a click reports the item
                    // this view currently shows.
                    RecommendationAdapter.RecommendationViewHolder.onItemClick(RecommendationAdapter.this, item, view);
                }
            });
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids follow row order rather than the pair's values.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is reused only for the position it was
        // created for.
        return position;
    }
}
