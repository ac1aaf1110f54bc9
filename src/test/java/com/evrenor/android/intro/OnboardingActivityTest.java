/*
 * Drives the onboarding screen through its slides with its single button, checking the pager, the
 * image switcher and dots, the button label on each slide, the tracked screen event and the
 * hand-off to the home screen. Tracked events are counted before any click so the screen's own
 * event is found at that index.
 */
package com.evrenor.android.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.ImageSwitcher;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.evrenor.android.ui.home.MainActivity;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import br.com.ixrobex.allefsousa.evrenor.R;
import testing.TestApp;

@RunWith(RobolectricTestRunner.class)
public class OnboardingActivityTest extends TestApp {
    @Test
    public void buttonWalksTheSlidesThenOpensHome() {
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        Button button = activity.findViewById(R.id.btnNext);
        // Three slides means two clicks reach the last one and a third leaves the screen.
        assertEquals(3, pager.getAdapter().getItemCount());
        ImageSwitcher switcher = activity.findViewById(R.id.imageSwitcher);
        // An ImageSwitcher holds two ImageViews and swaps between them, so either may carry the
        // current image.
        assertTrue(((ImageView) switcher.getChildAt(0)).getDrawable() != null || ((ImageView) switcher.getChildAt(1)).getDrawable() != null);
        assertNotNull(activity.findViewById(R.id.dots));
        // Events tracked earlier in the run are counted here so the check below reads the first
        // event added after this point.
        int sent = MixpanelAPI.getInstance(activity, "", true).getTrackedEvents().size();

        button.performClick();
        // The page change can take looper work, so the test waits for it instead of reading the
        // current item at once.
        idleUntil(() -> pager.getCurrentItem() == 1);
        assertEquals("Proximo", button.getText().toString());
        button.performClick();
        idleUntil(() -> pager.getCurrentItem() == 2);
        // On the last slide the label switches from the next wording to the start wording.
        assertEquals("Come\u00e7ar", button.getText().toString());
        // the presenter was told: the onboarding screen is logged
        assertEquals("ONBOARDING_SCREEN", MixpanelAPI.getInstance(activity, "", true).getTrackedEvents().get(sent));

        // The third click starts the home activity and finishes onboarding.
        button.performClick();
        // getNextStartedActivity takes the next start intent Robolectric recorded for this
        // activity.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
