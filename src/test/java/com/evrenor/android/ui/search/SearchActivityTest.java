/*
 * Walks the search screen through a too-short query, search while typing, search by the keyboard
 * action and by the field's end icon, then opens a result and leaves through the toolbar. It
 * checks the field error, the result titles, the movie id sent to the detail screen, and whether
 * the search event was tracked; titles lays the list out and joins each row's title.
 */
package com.evrenor.android.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.evrenor.android.ui.details.moviedetails.MovieDetailActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import br.com.ixrobex.allefsousa.evrenor.R;
import testing.TestApp;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest extends TestApp {
    @Test
    public void shortWordIsRefusedThenTitlesAreFoundAndOpened() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        TextInputEditText edit = activity.findViewById(R.id.search_edit);
        TextInputLayout layout = activity.findViewById(R.id.text_input_search);
        RecyclerView list = activity.findViewById(R.id.recycler_search);
        MixpanelAPI mixpanel = MixpanelAPI.getInstance(activity, "", true);
        // Events tracked before this point are counted so the checks below look only at this
        // test's events.
        int sent = mixpanel.getTrackedEvents().size();

        edit.setText("som");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A sleep then an idle lets any delayed search run, so the empty adapter below means
        // nothing was searched rather than that a search was still pending.
        Thread.sleep(300);
        idleUntil(() -> true);
        assertEquals("Informe pelo menos 4 letras", String.valueOf(layout.getError()));
        assertNull(list.getAdapter());
        // The last search event must come before this test's first index, so a short query is not
        // tracked; lastIndexOf gives -1 when there is none, which also passes.
        assertTrue(mixpanel.getTrackedEvents().lastIndexOf("SEARCH") < sent);

        // five letters or more search as one types, until results are shown
        edit.setText("sombra");
        // Setting the text alone, with no editor action, must start the search; the adapter
        // appears once results are set.
        idleUntil(() -> list.getAdapter() != null);
        // A valid query also clears the earlier error.
        assertFalse(layout.isErrorEnabled());
        assertEquals("[A Sombra do Rio, Sombras de Lisboa, Shadow Line]", titles(list));

        edit.setText("lisboa");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A query matching one title shrinks the list to one row.
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("[Sombras de Lisboa]", titles(list));
        // This time the keyboard action does track the search event.
        assertTrue(mixpanel.getTrackedEvents().lastIndexOf("SEARCH") >= sent);

        edit.setText("linha");
        // The field's end icon also starts a search; it is clicked through the Material end-icon
        // view id.
        layout.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        idleUntil(() -> titles(list).equals("[Shadow Line]"));

        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieDetailActivity.class.getName(), next.getComponent().getClassName());
        // The clicked result's id reaches the detail screen as the movie_id extra.
        assertEquals("1005", next.getStringExtra("movie_id"));

        Toolbar toolbar = activity.findViewById(R.id.toolbar_search);
        // The toolbar's navigation button has no id of its own, so it is found as the toolbar's
        // ImageButton child and clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(activity.isFinishing());
    }

    private static String titles(RecyclerView list) {
        list.measure(0, 0);
        // Rows exist only after a layout pass, so the list is measured and laid out in a 1080 by
        // 1920 box before its children are read.
        list.layout(0, 0, 1080, 1920);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.append(i == 0 ? "" : ", ").append(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText());
        }
        return "[" + out + "]";
    }
}
