/*
 * Shows a list of Genre objects in a RecyclerView, one inflated item_genre row per entry, each a
 * button labelled with the genre name. onCreateViewHolder inflates the row and wraps it in a
 * GenreViewHolder. onBindViewHolder passes only the position, and the holder reads the genre back
 * through the outer adapter's list, so the adapter and every holder share that one list. Item ids
 * and view types both equal the position.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import args.ViewDelegate;
import args.ViewDelegatesKt;

import br.com.ixrobex.allefsousa.evrenor.R;

import com.google.android.material.button.MaterialButton;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import model.Genre;

/**
 * Shows one button per genre. The list is kept by reference, so outside changes need a notify
 * call.
 */
public final class GenreAdapter extends RecyclerView.Adapter<GenreAdapter.GenreViewHolder> {
    /**
     * Read at count and bind time, so the list's size and order at that moment decide which rows
     * appear.
     */
    private final List<Genre> genres;

    public GenreAdapter(List<Genre> genreList) {
        Intrinsics.checkNotNullParameter(genreList, "genreList");
        this.genres = genreList;
    }

    /**
     * The inner holder reaches the shared list through this getter rather than holding its own
     * copy.
     */
    public final List<Genre> getGenres() {
        return this.genres;
    }

    @Override
    public GenreAdapter.GenreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_genre, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf…          false\n        )");
        return new GenreAdapter.GenreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GenreAdapter.GenreViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Only the position is passed; the holder looks the genre up itself.
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so no holder is ever bound.
        return this.genres.size();
    }

    public final class GenreViewHolder extends RecyclerView.ViewHolder {
        /**
         * Reached only through getButton, which hands this holder and delegates[0] to the
         * delegate.
         */
        private final ViewDelegate genreButton = ViewDelegatesKt.create(R.id.genre_button, 0, false, 6, null);
        /**
         * Null until the first bind; after that it holds the id of the genre last bound.
         */
        private Integer genreId;
        /**
         * Property metadata handed to the view delegate; index 0 is the button.
         */
        static final KProperty<?>[] delegates = {Reflection.property1(new PropertyReference1Impl(GenreViewHolder.class, "button", "getButton()Lcom/google/android/material/button/MaterialButton;", 0))};

        public GenreViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
        }

        private final MaterialButton getButton() {
            return (MaterialButton) this.genreButton.getValue(this, delegates[0]);
        }

        public final void bind(int position) {
            // The genre is fetched twice by the same position, here for the id and below for the
            // name.
            Integer id = GenreAdapter.this.getGenres().get(position).getId();
            // Throws when the genre at this position has no id.
            Intrinsics.checkNotNull(id);
            this.genreId = id;
            getButton().setText(GenreAdapter.this.getGenres().get(position).getName());
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so row 2 has id 2 whichever genre it shows.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder created for position 4 is reused only
        // for position 4.
        return position;
    }
}
