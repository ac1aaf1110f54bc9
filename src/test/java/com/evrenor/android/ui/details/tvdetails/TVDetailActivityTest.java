/*
 * Tests the series detail screen: its fields and lists, a video click that opens a viewing intent,
 * and recommendations that replace the shown series in place, with back steps returning to the
 * earlier series before the activity finishes. A second test opens a video for an id whose details
 * never load, then restarts the activity twice and compares the window's scroll-changed listener
 * count before and after. The helpers share the activity field set by open or by the controller,
 * and shows waits for a title and a closed loading dialog.
 */
package com.evrenor.android.ui.details.tvdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.ui.tvdetail.TVDetailFragment;
import videos.VideoResultsItem;

import br.com.ixrobex.allefsousa.evrenor.R;
import testing.TestApp;

@RunWith(RobolectricTestRunner.class)
public class TVDetailActivityTest extends TestApp {
    /**
     * Set by open or by the second test; every helper reads it, so it must be set before any of
     * them runs.
     */
    private TVDetailActivity activity;

    private void open() {
        // The show_id extra picks series 2003, the title open then waits for.
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("show_id", "2003");
        activity = Robolectric.buildActivity(TVDetailActivity.class, intent).setup().get();
        shows("Os Herdeiros");
    }

    /** Waits for the series' title and the loading dialog to close. */
    private void shows(String title) {
        TextView view = activity.findViewById(R.id.movieTitle);
        // contentEquals compares against the view's CharSequence directly, whatever its type.
        idleUntil(() -> title.contentEquals(view.getText()) && !activity.getLoadingDialog().isShowing());
    }

    private RecyclerView list(int id) {
        return activity.findViewById(id);
    }

    /** Clicks the first item of a list (laid out under Robolectric once the screen is shown). */
    private void clickFirst(int id) {
        // Child 0 is the first laid-out row, which is the first item while the list sits at its
        // start.
        list(id).getChildAt(0).performClick();
    }

    private int count(int id) {
        // Counts adapter items rather than laid-out rows, so rows outside the visible area count
        // too.
        return list(id).getAdapter().getItemCount();
    }

    @Test
    public void recommendationOpensInPlaceAndBackWalksBackThenCloses() {
        open();
        assertEquals("Irm\u00e3os rivais disputam o imp\u00e9rio do pai.", ((TextView) activity.findViewById(R.id.synopsis)).getText().toString());
        assertEquals("7.9", ((TextView) activity.findViewById(R.id.ratingText)).getText().toString());
        assertEquals(1, count(R.id.genre_recycler_view));
        assertEquals("Drama", ((TextView) list(R.id.genre_recycler_view).getChildAt(0)).getText().toString());
        assertEquals(2, count(R.id.cast_recycler_view));
        assertEquals("Ana Ribeiro", ((TextView) list(R.id.cast_recycler_view).getChildAt(0).findViewById(R.id.cast_crew_name)).getText().toString());
        assertEquals(1, count(R.id.crew_recycler_view));
        assertEquals(1, count(R.id.videos_recycler_view));
        assertEquals(4, count(R.id.recommended_recycler_view));

        // A video click opens an ACTION_VIEW intent whose data ends with the video's key; only the
        // suffix is checked.
        clickFirst(R.id.videos_recycler_view);
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertTrue(video.getDataString().endsWith("k2003x0"));

        // A recommendation replaces the series inside the same activity, so the title changes and
        // no start intent is read.
        clickFirst(R.id.recommended_recycler_view);
        shows("Blue Fjord");
        assertEquals(2, count(R.id.videos_recycler_view));
        // The first back returns to the earlier series and keeps the activity open; the second,
        // with nothing left to return to, finishes it.
        activity.getOnBackPressedDispatcher().onBackPressed();
        shows("Os Herdeiros");
        assertFalse(activity.isFinishing());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());

        // the back button does the same
        open();
        // open builds a fresh activity and replaces the field, so the first run's back stack does
        // not carry over.
        clickFirst(R.id.recommended_recycler_view);
        shows("Blue Fjord");
        activity.findViewById(R.id.button_back).performClick();
        shows("Os Herdeiros");
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.button_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aVideoOpensBeforeTheDetailsArriveAndRestartsAddNoScrollListener() throws Exception {
        // a show the service does not know: its details never arrive
        ActivityController<TVDetailActivity> controller = Robolectric.buildActivity(TVDetailActivity.class,
                new Intent(Intent.ACTION_VIEW).putExtra("show_id", "2999")).setup();
        activity = controller.get();
        // The first fragment of the activity's manager is cast to the series fragment; the cast
        // fails if it is another one.
        TVDetailFragment fragment = (TVDetailFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // VideoResultsItem takes id, key, name and type in that order, so k2999x0 is the key the
        // started intent must end with.
        fragment.onVideoClicked(new VideoResultsItem("v", "k2999x0", "Trailer", "Trailer"));
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("k2999x0"));

        // Counted after the first start; two full restart cycles must leave the count unchanged,
        // which fails if each start registers another listener.
        int listeners = scrollListeners();
        // Each chain takes the activity down to stopped and back up to resumed, as when the screen
        // is hidden and shown again.
        controller.pause().stop().restart().start().resume();
        controller.pause().stop().restart().start().resume();
        assertEquals(listeners, scrollListeners());
    }

    /**
     * ViewTreeObserver has no public count of scroll-changed listeners, so the private list field
     * is read by reflection and its size method is looked up and opened the same way.
     */
    private int scrollListeners() throws Exception {
        ViewTreeObserver observer = activity.getWindow().getDecorView().getViewTreeObserver();
        java.lang.reflect.Field field = ViewTreeObserver.class.getDeclaredField("mOnScrollChangedListeners");
        field.setAccessible(true);
        Object list = field.get(observer);
        java.lang.reflect.Method size = list.getClass().getDeclaredMethod("size");
        size.setAccessible(true);
        return (int) size.invoke(list);
    }
}
