/*
 * Exercises the home screen: the film tabs and their lists, switching to series through the bottom
 * navigation, opening detail and search screens, and the ordered Mixpanel events one session
 * produces. Each test gets a freshly set-up activity; row finds a pager page's fragment by its
 * ViewPager2 tag and waits until its list is filled and laid out, select picks a tab, and next
 * takes the next started intent.
 */
package com.evrenor.android.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.evrenor.android.ui.search.SearchActivity;

import com.google.android.material.tabs.TabLayout;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import br.com.ixrobex.allefsousa.evrenor.R;
import tabs.MovieTab;
import tabs.SeriesTab;
import testing.TestApp;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends TestApp {
    /**
     * JUnit makes a new test instance for each method, so every test starts with its own activity.
     */
    private MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /** Row `index` of the page with this pager item id, once its list holds `count` items. */
    private View row(long pageId, int count, int index) {
        // Pages are child fragments of the fragment in the frame container, not of the activity.
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.frame);
        RecyclerView[] list = new RecyclerView[1];
        idleUntil(() -> {
            // FragmentStateAdapter tags each page's fragment with f plus its item id, so a page is
            // found by id, not position; series tab 2, for example, is page 102.
            Fragment page = home.getChildFragmentManager().findFragmentByTag("f" + pageId);
            // The page's root view is the list itself; a page not created yet gives null and the
            // wait goes on.
            list[0] = page == null ? null : (RecyclerView) page.getView();
            // The wait ends only when the adapter holds exactly count items and the wanted row is
            // laid out, so a partly filled list is never read.
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == count
                    && list[0].getChildCount() > index;
        });
        return list[0].getChildAt(index);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private void select(int tab) {
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(tab).select();
    }

    private Intent next() {
        // Robolectric hands each recorded start out once, so calling this also drops that start
        // from later calls.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void filmTabsShowTheirListsAndOpenDetailsAndSearch() {
        // Page 0 is the popular list with ten rows; its first row is read.
        View popular = row(0, 10, 0);
        assertEquals("Maré Alta", text(popular, R.id.title));
        assertEquals("6.9", text(popular, R.id.ratingText));
        idleUntil(() -> !activity.getLoadingDialog().isShowing());
        // ShadowDialog keeps every dialog that was shown, so this proves the loading dialog
        // appeared even though it is closed now.
        assertTrue(ShadowDialog.getShownDialogs().contains(activity.getLoadingDialog()));

        select(2); // upcoming: 1015 first, rated 0
        View upcoming = row(2, 5, 0);
        assertEquals("Estrela Cadente", text(upcoming, R.id.title));
        assertEquals("N/A", text(upcoming, R.id.ratingText));
        // Clicking a film row starts its detail screen with the film id as the movie_id extra.
        upcoming.performClick();
        Intent details = next();
        assertEquals("com.evrenor.android.ui.details.moviedetails.MovieDetailActivity", details.getComponent().getClassName());
        assertEquals("1015", details.getStringExtra("movie_id"));

        activity.findViewById(R.id.search).performClick();
        assertEquals(SearchActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void seriesItemSwitchesToTheSeriesTabs() {
        // A film tab is picked first so the check below shows that switching to series returns the
        // pager to its first page.
        select(2);
        // The series item is found inside the bottom navigation view and clicked as a user tap
        // would.
        activity.findViewById(R.id.bottomNavigationView).findViewById(R.id.tv).performClick();
        View popular = row(100, 10, 0);
        assertEquals(0, ((ViewPager2) activity.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals("Terra Vermelha", text(popular, R.id.title));
        assertEquals("8.2", text(popular, R.id.ratingText));

        select(2); // airing today: 2001 and 2003
        // Airing today holds two shows, so the row at index 1 is the second, series 2003.
        View airing = row(102, 2, 1);
        assertEquals("Os Herdeiros", text(airing, R.id.title));
        assertEquals("7.9", text(airing, R.id.ratingText));
        airing.performClick();
        Intent details = next();
        assertEquals("com.evrenor.android.ui.details.tvdetails.TVDetailActivity", details.getComponent().getClassName());
        assertEquals("2003", details.getStringExtra("show_id"));
        select(3); // top rated: 2010 first
        assertEquals("Ilha dos Ventos", text(row(103, 10, 0), R.id.title));
        // After the top-rated page loads, no loading dialog remains open.
        assertFalse(activity.getLoadingDialog().isShowing());
    }

    @Test
    public void screensAndEventsReachMixpanel() {
        // Built in the order the session below emits: splash and home screens, a click and a
        // screen event per film tab, the film click, a screen and a click event per series tab,
        // the bottom menu click, then the search screen and query.
        List<String> expected = new ArrayList<>(List.of("SPLASH_SCREEN_TIME", "HOME_SCREEN"));
        // Tab event names begin with the tab's title resource id as a number, so a tab whose id is
        // n gives n_MOVIES_CLICKED then n_SCREEN.
        for (MovieTab tab : MovieTab.values()) expected.addAll(List.of(tab.getTitleRes() + "_MOVIES_CLICKED", tab.getTitleRes() + "_SCREEN"));
        expected.add("MOVIE_CLICKED");
        // Series tabs log the screen before the click, the reverse of the film tabs.
        for (SeriesTab tab : SeriesTab.values()) expected.addAll(List.of(tab.getTitleRes() + "_SCREEN", tab.getTitleRes() + "_SERIES_CLICKED"));
        expected.addAll(List.of("BOTTOM_MENU_SERIE", "SERIE_CLICKED", "SEARCH_SCREEN", "SEARCH"));

        row(0, 10, 0).performClick();
        // Takes the detail screen's intent so that the next call returns the search screen's
        // intent.
        next();
        activity.findViewById(R.id.bottomNavigationView).findViewById(R.id.tv).performClick();
        activity.findViewById(R.id.search).performClick();
        // The search activity is built from the intent the home screen started.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, next()).setup().get();
        EditText query = search.findViewById(R.id.search_edit);
        query.setText("sombra");
        // The search editor action runs the query as the keyboard's search key would, which logs
        // the search event.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // the app's own events, from the start on (the stand-in keeps earlier tests' events too)
        List<String> events = MixpanelAPI.getInstance(search, "", true).getTrackedEvents();
        // Only the last expected.size events are compared, so earlier events do not matter but
        // order within the session must match exactly.
        assertEquals(expected, events.subList(events.size() - expected.size(), events.size()));
    }
}
