/*
 * Opens the film detail screen for three film ids and checks what each renders: title, synopsis,
 * rating, genre, cast, crew and video rows, and recommendations that open another detail screen.
 * open waits for the first load and the recommendations, then for the videos that come later;
 * items lays a list out and flattens each row's texts so a whole list compares as one string. A
 * second film checks that a video without a type does not crash and that its rating shows as N/A,
 * and a third checks that empty sections hide.
 */
package com.evrenor.android.ui.details.moviedetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import br.com.ixrobex.allefsousa.evrenor.R;
import testing.TestApp;

@RunWith(RobolectricTestRunner.class)
public class MovieDetailActivityTest extends TestApp {
    @Test
    public void showsTheFilmAndOpensARecommendation() throws Exception {
        MovieDetailActivity film = open("1001");
        assertEquals("A Sombra do Rio", text(film, R.id.movieTitle));
        assertEquals("Uma pescadora descobre um segredo enterrado nas margens do rio.", text(film, R.id.synopsis));
        assertEquals("7.4", text(film, R.id.ratingText));
        // A row's texts are joined by spaces, so a cast row reads name then role and a crew row
        // name then job.
        assertEquals("[Drama, Mystery]", items(film, R.id.genre_recycler_view));
        assertEquals("[Ana Ribeiro Helena, Bruno Tavares Tom]", items(film, R.id.cast_recycler_view));
        assertEquals("[Hugo Prado Director, Tiago Bastos Screenplay]", items(film, R.id.crew_recycler_view));
        // The videos arrive separately from the other details, so the test waits until both rows
        // are present.
        idleUntil(() -> items(film, R.id.videos_recycler_view).equals("[Trailer, Teaser]"));
        assertEquals(View.VISIBLE, film.findViewById(R.id.title_videos).getVisibility());
        // Once everything has loaded the loading dialog is closed.
        assertFalse(film.getLoadingDialog().isShowing());

        RecyclerView recommended = film.findViewById(R.id.recommended_recycler_view);
        // Each recommended row yields no text, so two rows print as an empty pair.
        assertEquals("[, ]", items(film, R.id.recommended_recycler_view));
        // The second recommendation carries id 1004, which must leave as the movie_id extra.
        recommended.getChildAt(1).performClick();
        Intent next = shadowOf(film).getNextStartedActivity();
        assertEquals(MovieDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1004", next.getStringExtra("movie_id"));

        // its second video has no type: the split of the videos must not crash
        Thread main = Thread.currentThread();
        // A crash during the asynchronous load may surface through the main thread's uncaught
        // handler instead of open's stack, so a temporary handler records it; finally restores the
        // previous handler even if open throws.
        Thread.UncaughtExceptionHandler before = main.getUncaughtExceptionHandler();
        Throwable[] crash = new Throwable[1];
        main.setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        MovieDetailActivity unrated;
        try {
            unrated = open("1015");
        } finally {
            main.setUncaughtExceptionHandler(before);
        }
        // No recorded throwable means the split finished, and the video row check below shows both
        // videos were kept.
        assertNull(crash[0]);
        assertEquals("N/A", text(unrated, R.id.ratingText));
        assertEquals("[Yara Campos Marcos]", items(unrated, R.id.cast_recycler_view));
        assertEquals("[Trailer, Bastidores]", items(unrated, R.id.videos_recycler_view));

        // no videos and no synopsis: both sections are hidden
        MovieDetailActivity bare = open("1014");
        assertEquals("Iron Meadow", text(bare, R.id.movieTitle));
        // GONE rather than INVISIBLE, so the hidden headings and bodies take no space.
        for (int id : new int[]{R.id.title_videos, R.id.videos_recycler_view, R.id.title_synopsis, R.id.synopsis}) {
            assertEquals(View.GONE, bare.findViewById(id).getVisibility());
        }
    }

    /**
     * Builds the activity for a film id through the movie_id extra and returns after its first
     * load, its recommendations and a further pause for the videos.
     */
    private static MovieDetailActivity open(String id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieDetailActivity.class).putExtra("movie_id", id);
        MovieDetailActivity activity = Robolectric.buildActivity(MovieDetailActivity.class, intent).setup().get();
        RecyclerView recommended = activity.findViewById(R.id.recommended_recycler_view);
        // Waiting on the dialog alone could return before the recommendations list is filled, so
        // both must hold.
        idleUntil(() -> !activity.getLoadingDialog().isShowing() && recommended.getAdapter().getItemCount() > 0);
        Thread.sleep(200); // time for the videos' answer
        // Idles once more with a condition that holds at once, so work queued during the sleep
        // runs before returning.
        idleUntil(() -> true);
        return activity;
    }

    private static String text(MovieDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of each row of a list once laid out, a row's texts joined by spaces. */
    private static String items(MovieDetailActivity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // Rows exist as children only after a layout pass, so the list is measured and laid out in
        // a fixed 4000 by 1000 box; only rows that fit are counted.
        list.measure(0, 0);
        list.layout(0, 0, 4000, 1000);
        StringBuilder out = new StringBuilder();
        // Each row's texts are trimmed of the trailing space texts adds and rows are joined by a
        // comma and space; rows reading Drama and Mystery give [Drama, Mystery].
        for (int i = 0; i < list.getChildCount(); i++) out.append(i == 0 ? "" : ", ").append(texts(list.getChildAt(i)).trim());
        return "[" + out + "]";
    }

    private static String texts(View view) {
        // Walks the view tree depth first, appending each TextView's text and a space; a view that
        // is neither a TextView nor a ViewGroup adds nothing.
        if (view instanceof TextView) return ((TextView) view).getText() + " ";
        StringBuilder out = new StringBuilder();
        // The instanceof check sits in the loop condition, so a plain view ends the loop before
        // any cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }
}
