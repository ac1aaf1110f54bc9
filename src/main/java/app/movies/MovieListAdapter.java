/*
 * Shows paged movies in a RecyclerView, each row with a title, poster, release date and a rating
 * as text and as a bar. The paging superclass supplies the items and uses DIFF_CALLBACK to work
 * out which rows changed between loads. onCreateViewHolder stores the parent's context in a field
 * that onBindViewHolder reads through getContext, so binding depends on a holder having been
 * created first. A tapped row hands its movie to the callback given to the constructor.
 */
package app.movies;

import kotlin.reflect.KProperty;

import kotlin.jvm.functions.Function1;

import androidx.paging.PagingDataAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import args.ViewDelegate;
import args.ViewDelegatesKt;

import br.com.ixrobex.allefsousa.evrenor.R;

import helpers.ImageLoader;
import utils.ViewUtils;

import kotlin.Unit;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import model.Movie;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

/**
 * Items come from the superclass and are compared by DIFF_CALLBACK: areContentsTheSame compares the whole movies,
 * areItemsTheSame only their ids.
 */
public final class MovieListAdapter extends PagingDataAdapter<Movie, MovieListAdapter.MovieListViewHolder> {
    public static final Companion Companion = new Companion(null);
    /**
     * areItemsTheSame decides whether two entries are the same row, and areContentsTheSame decides
     * whether that row must be rebound. Intrinsics.areEqual treats two nulls as equal, so two
     * movies with null ids count as one item.
     */
    private static final DiffUtil.ItemCallback<Movie> DIFF_CALLBACK = new DiffUtil.ItemCallback<Movie>() {
        @Override
        public boolean areContentsTheSame(Movie oldItem, Movie newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");

            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(Movie oldItem, Movie newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");

            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }
    };

    private final Function1<Movie, Unit> onClick;
    /**
     * Public and written through setContext on each onCreateViewHolder; reading it through
     * getContext before any holder was created throws instead of returning null.
     */
    public Context context;

    /**
     * DIFF_CALLBACK is static, so every adapter instance shares the same comparison rules.
     */
    public MovieListAdapter(Function1<? super Movie, Unit> onClick) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(onClick, "onClick");

        this.onClick = (Function1<Movie, Unit>) onClick;
    }

    public final Context getContext() {
        Context context = this.context;
        if(context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            return null;
        } else {
            return context;
        }
    }

    @Override
    public void onBindViewHolder(MovieListViewHolder holder, int position) {
        // Items come from getItem rather than a stored list. getItem also reports the accessed
        // position to the paging superclass, which uses it to decide when to load further pages.
        Intrinsics.checkNotNullParameter(holder, "holder");

        // When getItem gives null for a position, the holder is not bound and keeps what it showed
        // before.
        Movie movie = this.getItem(position);
        if(movie != null) {
            holder.bind(movie, this.onClick, this.getContext());
        }
    }

    @Override
    public MovieListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        // Overwritten on every create, so the field holds the context of the last parent seen.
        this.setContext(context);

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_movie, parent, false);

        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf…      false\n            )");
        return new MovieListViewHolder(view);
    }

    public final void setContext(Context context) {
        // Rejects null, so this setter cannot put getContext back into its throwing case.
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a recycled holder is only reused at the
        // position it was built for, e.g. a holder made for row 2 is never bound at row 5.
        return position;
    }

    /**
     * Has no members beyond its constructors; the public constructor ignores its parameter and
     * only calls the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final class MovieListViewHolder extends RecyclerView.ViewHolder {
        /**
         * References passed to ViewDelegate.getValue, in the order title, releaseDate, ratingText,
         * image, ratingBar; the getters below index into it by that order.
         */
        static final KProperty<?>[] properties = {Reflection.property1(new PropertyReference1Impl(
                MovieListViewHolder.class, "title", "getTitle()Landroidx/appcompat/widget/AppCompatTextView;", 0)
                ),
                Reflection.property1(new PropertyReference1Impl(
                        MovieListViewHolder.class,
                        "releaseDate",
                        "getReleaseDate()Landroidx/appcompat/widget/AppCompatTextView;",
                        0)
                ),
                Reflection.property1(new PropertyReference1Impl(
                        MovieListViewHolder.class,
                        "ratingText",
                        "getRatingText()Landroidx/appcompat/widget/AppCompatTextView;",
                        0)
                ), Reflection.property1(new PropertyReference1Impl(MovieListViewHolder.class, "image", "getImage()Landroidx/appcompat/widget/AppCompatImageView;", 0)),
                Reflection.property1(new PropertyReference1Impl(
                        MovieListViewHolder.class, "ratingBar", "getRatingBar()Lme/zhanghai/android/materialratingbar/MaterialRatingBar;", 0)
                )
        };
        private final ViewDelegate titleView;
        private final ViewDelegate releaseDateView;
        private final ViewDelegate ratingTextView;
        private final ViewDelegate imageView;
        private final ViewDelegate ratingBarView;

        public MovieListViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            // Each delegate is bound to one view id of the inflated row and is read through the
            // matching getter.
            titleView = ViewDelegatesKt.create(R.id.title, 0, false, 6, null);
            releaseDateView = ViewDelegatesKt.create(R.id.releaseDate, 0, false, 6, null);
            ratingTextView = ViewDelegatesKt.create(R.id.ratingText, 0, false, 6, null);
            imageView = ViewDelegatesKt.create(R.id.image, 0, false, 6, null);
            ratingBarView = ViewDelegatesKt.create(R.id.ratingBar, 0, false, 6, null);
        }

        private final AppCompatTextView getRatingText() {
            return (AppCompatTextView)this.ratingTextView.getValue(this, properties[2]);
        }

        private final AppCompatTextView getReleaseDate() {
            return (AppCompatTextView)this.releaseDateView.getValue(this, properties[1]);
        }

        private final AppCompatTextView getTitle() {
            return (AppCompatTextView)this.titleView.getValue(this, properties[0]);
        }

        private final MaterialRatingBar getRatingBar() {
            return (MaterialRatingBar)this.ratingBarView.getValue(this, properties[4]);
        }

        private final AppCompatImageView getImage() {
            return (AppCompatImageView)this.imageView.getValue(this, properties[3]);
        }

        public final void bind(final Movie resultsItem, final Function1<? super Movie, Unit> onClick, Context context) {
            Intrinsics.checkNotNullParameter(resultsItem, "resultsItem");
            Intrinsics.checkNotNullParameter(onClick, "onClick");
            Intrinsics.checkNotNullParameter(context, "context");
            Double rating = resultsItem.getRating();
            float score;
            // A null rating becomes 0 and so ends up in the "N/A" branch, like a rating that
            // really is 0.
            if(rating != null) {
                score = (float)rating.doubleValue();
            } else {
                score = 0.0F;
            }

            // Fall back to the second title when the main one is missing
            CharSequence title = resultsItem.getTitle();
            if(title != null && title.length() != 0) {
                this.getTitle().setText(resultsItem.getTitle());
            } else {
                this.getTitle().setText(resultsItem.getOriginalTitle());
            }

            String path = resultsItem.getPosterPath();
            // With no poster path the image view is left untouched and may still show an earlier
            // poster.
            if(path != null) {
                ImageLoader.loadImage(this.getImage(), path);
            }

            ViewUtils.bindReleaseDate(this.getReleaseDate(), resultsItem.getReleaseDate());

            // The bar gets half the score, e.g. 8.0 shows "8.0" as text and 4.0 on the bar; a
            // score of 0 shows "N/A" and an empty bar.
            if(score == 0.0F) {
                this.getRatingText().setText("N/A");
                this.getRatingBar().setRating(0.0F);
            } else {
                this.getRatingText().setText(String.valueOf(score));
                this.getRatingBar().setRating(score / 2);
            }

            // The lambda captures this movie and callback; each rebind replaces the listener, so a
            // tap reports the movie bound last.
            this.itemView.setOnClickListener(view -> onItemClick(onClick, resultsItem, view));
        }

        /**
         * Runs on each tap; the checks reject null captures before the callback is invoked with
         * the movie.
         */
        private static final void onItemClick(Function1 onClick, Movie resultsItem, View view) {
            Intrinsics.checkNotNullParameter(onClick, "$onClick");
            Intrinsics.checkNotNullParameter(resultsItem, "$resultsItem");
            onClick.invoke(resultsItem);
        }
    }
}
