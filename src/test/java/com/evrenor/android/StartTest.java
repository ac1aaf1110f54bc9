/*
 * Checks that the application starts Koin with resolvable definitions and that the onboarding
 * screen then comes up. The test pulls several types out of the global container, then builds the
 * onboarding activity and reads its next button.
 */
package com.evrenor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import api.TmdbApi;
import app.analytics.HomeAnalytics;
import app.analytics.AnalyticsTracker;

import com.evrenor.android.intro.OnboardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import br.com.ixrobex.allefsousa.evrenor.R;
import onboarding.OnboardingPresenter;
import repository.SearchRepository;
import retrofit2.Retrofit;
import testing.TestApp;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends TestApp {
    @Test
    public void applicationStartsKoinAndTheLauncherComesUp() {
        // GlobalContext.get throws if Koin was never started, which fails the test before any
        // lookup.
        Koin koin = GlobalContext.INSTANCE.get();
        // one definition from each module that holds any
        for (Class<?> type : new Class<?>[]{Retrofit.class, TmdbApi.class, SearchRepository.class, AnalyticsTracker.class, HomeAnalytics.class, OnboardingPresenter.class}) {
            // Java cannot call the reified Kotlin get, so each class is wrapped as a KClass and
            // looked up with no qualifier and no parameters; a missing definition throws here.
            assertNotNull(koin.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type), null, null));
        }
        // setup runs create, start, resume and makes the activity visible, so its layout is
        // inflated.
        AppCompatActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        // Reading the button's label confirms the screen's views are live after injection.
        assertEquals("Proximo", ((Button) activity.findViewById(R.id.btnNext)).getText().toString());
    }
}
