/*
 * Shows a fixed list of movies in a RecyclerView, one row per entry, with title, poster, release
 * date and a rating as text and as a bar. onCreateViewHolder inflates the row layout and records
 * the parent's context. onBindViewHolder then passes that context into MovieViewHolder.bind,
 * together with the movie at that position and the click callback. Each position reports its own
 * view type, so a holder is only recycled for the same position. Tapping a row hands its movie to
 * the callback.
 */
package app.movies;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ixrobex.allefsousa.evrenor.R;

import kotlin.reflect.KProperty;

import helpers.ImageLoader;
import utils.ViewUtils;

import java.util.List;

import kotlin.Unit;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import model.Movie;

import args.ViewDelegate;
import args.ViewDelegatesKt;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class MovieAdapter extends RecyclerView.Adapter<MovieAdapter.MovieViewHolder> {
    /**
     * Set by onCreateViewHolder and read by onBindViewHolder; RecyclerView creates a holder before
     * binding it, so the field is set by the first bind.
     */
    private Context context;
    private final Function1<Movie, Unit> onClick;
    /**
     * Kept as the caller's list itself; getItemCount and onBindViewHolder read it on each call, so
     * its current size and order decide the rows.
     */
    private final List<Movie> movies;

    public MovieAdapter(List<Movie> list, Function1<? super Movie, Unit> onClick) {
        super();
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(onClick, "onClick");

         this.movies = list;
         // The cast only narrows the generic type; the callback is only invoked with Movie values
         // taken from the list.
         this.onClick = (Function1<Movie, Unit>) onClick;
    }

    @Override
    public void onBindViewHolder(final MovieViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        Movie movie = movies.get(position);
        Context context = this.context;
        // If a bind came before any holder was created, this throws instead of passing null into
        // bind.
        if(context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
        }

        holder.bind(movie, context, onClick);
    }

    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        this.context = context;

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_movie, parent, false);

        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf\u2026      false\n            )");
        return new MovieViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, e.g. rows 0 and 7 never share
        // a recycled holder, so a holder is created for each position not already in the recycled
        // pool.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, e.g. row 3 has id 3, so an id does not identify which movie is
        // shown.
        return position;
    }

    public static final class MovieViewHolder extends RecyclerView.ViewHolder {
        /**
         * Property references handed to ViewDelegate.getValue, in the order title, releaseDate,
         * ratingText, image, ratingBar; each getter below must use the matching index.
         */
        static final KProperty<?>[] properties = {Reflection.property1(new PropertyReference1Impl(MovieViewHolder.class, "title",
                "getTitle()Landroidx/appcompat/widget/AppCompatTextView;", 0)),
                Reflection.property1(new PropertyReference1Impl(MovieViewHolder.class, "releaseDate",
                "getReleaseDate()Landroidx/appcompat/widget/AppCompatTextView;", 0)),
                Reflection.property1(new PropertyReference1Impl(MovieViewHolder.class, "ratingText",
                "getRatingText()Landroidx/appcompat/widget/AppCompatTextView;", 0)),
                Reflection.property1(new PropertyReference1Impl(MovieViewHolder.class, "image", "getImage()Landroidx/appcompat/widget/AppCompatImageView;", 0)),
                Reflection.property1(new PropertyReference1Impl(MovieViewHolder.class, "ratingBar",
                "getRatingBar()Lme/zhanghai/android/materialratingbar/MaterialRatingBar;", 0))};
        private final ViewDelegate titleView;
        private final ViewDelegate releaseDateView;

        public MovieViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");

            // Each delegate is tied to one view id in the inflated row and is read through
            // getValue by its getter.
            this.titleView = ViewDelegatesKt.create(R.id.title, 0, false, 6, null);
            this.releaseDateView = ViewDelegatesKt.create(R.id.releaseDate, 0, false, 6, null);
            this.ratingTextView = ViewDelegatesKt.create(R.id.ratingText, 0, false, 6, null);
            this.imageView = ViewDelegatesKt.create(R.id.image, 0, false, 6, null);
            this.ratingBarView = ViewDelegatesKt.create(R.id.ratingBar, 0, false, 6, null);

        }

        private final ViewDelegate ratingTextView;
        private final ViewDelegate imageView;
        private final ViewDelegate ratingBarView;

        private final AppCompatTextView getRatingTextView() {
            return (AppCompatTextView)this.ratingTextView.getValue(this, properties[2]);
        }

        private final AppCompatTextView getReleaseDateView() {
            return (AppCompatTextView)this.releaseDateView.getValue(this, properties[1]);
        }

        private final AppCompatTextView getTitleView() {
            return (AppCompatTextView)this.titleView.getValue(this, properties[0]);
        }

        private final MaterialRatingBar getRatingBarView() {
            return (MaterialRatingBar)this.ratingBarView.getValue(this, properties[4]);
        }

        private final AppCompatImageView getImageView() {
            return (AppCompatImageView)this.imageView.getValue(this, properties[3]);
        }

        public final void bind(Movie resultsItem, Context context, final Function1<? super Movie, Unit> onClick) {
            Intrinsics.checkNotNullParameter(resultsItem, "resultsItem");
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(onClick, "onClick");
            Double rating = resultsItem.getRating();
            float score;
            // A missing rating becomes 0, which the rating branch below treats the same as a
            // rating of exactly 0.
            if (rating != null) {
                score = (float)rating.doubleValue();
            } else {
                score = 0.0F;
            }

            // Fall back to the second title when the main one is missing
            CharSequence title = resultsItem.getTitle();
            if (title != null && title.length() != 0) {
                this.getTitleView().setText(resultsItem.getTitle());
            } else {
                this.getTitleView().setText(resultsItem.getOriginalTitle());
            }

            String path = resultsItem.getPosterPath();
            // Without a poster path no load is started, so the image view keeps whatever it showed
            // before.
            if (path != null) {
                ImageLoader.loadImage(this.getImageView(), path);
            }

            ViewUtils.bindReleaseDate(this.getReleaseDateView(), resultsItem.getReleaseDate());

            // The score is shown as is and halved for the bar, e.g. 7.4 shows "7.4" and sets the
            // bar to 3.7; 0 shows "N/A" with an empty bar.
            if (score == 0.0F) {
                this.getRatingTextView().setText("N/A");
                this.getRatingBarView().setRating(0.0F);
            } else {
                this.getRatingTextView().setText(String.valueOf(score));
                this.getRatingBarView().setRating(score / 2);
            }

            // The listener is replaced on every bind, so a tap reports the movie bound last.
            this.itemView.setOnClickListener(view -> onItemClick(onClick, resultsItem, view));
        }

        private static final void onItemClick(Function1 onClick, Movie resultsItem, View view) {
            Intrinsics.checkNotNullParameter(onClick, "$onClick");
            Intrinsics.checkNotNullParameter(resultsItem, "$resultsItem");
            onClick.invoke(resultsItem);
        }
    }
}
