package com.evrenor.android.ui.home;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.lifecycle.j0_2;

import app.analytics.HomeAnalytics;

import args.ViewDelegate;
import args.ViewDelegatesKt;

import base.LoadingDialogController;

import br.com.ixrobex.allefsousa.evrenor.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

import df.g_2;

import extensions.ActivityExtKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import xe.r_2;
import xe.y_2;

public final class MainActivity extends LoadingDialogController {
   static final g_2<Object>[] $$delegatedProperties = new g_2[]{y_2.e(new r_2(MainActivity.class, "bottomNav", "getBottomNav()Lcom/google/android/material/bottomnavigation/BottomNavigationView;", 0))};
   /**
    * This starts at 0 and is set to the movie id only on a fresh start. After recreation it stays
    * 0, so the first tap on the movie tab is not treated as a reselect.
    */
   private int selectedItemId;
   private final j0_2<Boolean> movieSelected;
   private final ViewDelegate bottomNavDelegate;
   private final Lazy<HomeAnalytics> trackerLazy;

   public MainActivity() {
      // This starts TRUE, matching the movie tab shown by default.
      this.movieSelected = new j0_2<>(Boolean.TRUE);
      this.bottomNavDelegate = ViewDelegatesKt.create$default(R.id.bottomNavigationView, 0, false, 6, null);
      this.trackerLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new MainActivity$b(this, null, null));
   }

   private final HomeAnalytics getTracker() {
      return this.trackerLazy.getValue();
   }

   private final BottomNavigationView getBottomNav() {
      return (BottomNavigationView)this.bottomNavDelegate.getValue(this, $$delegatedProperties[0]);
   }

   // Switches between the movie and series tabs and tracks the selection
   private final void setupBottomNav() {
      this.getBottomNav().setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
         @Override
         public final boolean onNavigationItemSelected(MenuItem itemMenu) {
            HomeAnalytics tracker;
            String action;
            // Reselecting the current tab changes nothing and tracks no event.
            if (itemMenu.getItemId() != MainActivity.this.selectedItemId) {
               int itemId = itemMenu.getItemId();
               if (itemId == R.id.movie) {
                  itemMenu.setChecked(true);
                  MainActivity.this.selectedItemId = itemMenu.getItemId();
                  MainActivity.this.movieSelected.l(Boolean.TRUE);
                  tracker = MainActivity.this.getTracker();
                  action = "BOTTOM_MENU_MOVIE";
               } else {
                  itemId = itemMenu.getItemId();
                  // Any other item is consumed without changing the selection or tracking.
                  if (itemId != R.id.tv) {
                     return true;
                  }

                  itemMenu.setChecked(true);
                  MainActivity.this.selectedItemId = itemMenu.getItemId();
                  MainActivity.this.movieSelected.l(Boolean.FALSE);
                  tracker = MainActivity.this.getTracker();
                  action = "BOTTOM_MENU_SERIE";
               }

               // Mask 2 leaves the second argument at its default.
               HomeAnalytics.trackEvent$default(tracker, action, null, 2, null);
            }

            return true;
         }
      });
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      int backgroundColor = R.color.background;
      // The status bar colour is set before the layout is inflated.
      ActivityExtKt.setStatusBarColor(this, androidx.core.content.a_2.c(this, backgroundColor));
      this.setContentView(R.layout.activity_main);
      this.setupBottomNav();

      // Splash time is tracked here, once the home layout is in place.
      this.getTracker().trackSplashScreenTime();
      this.getTracker().logHomeScreen();
      // Applies the settings built by MainActivity$a.
      gc.a_2.a(bc.a_2.a).e(gc.a_2.b(MainActivity$a.INSTANCE));
      // Show the home screen only on a fresh start
      if (this.O().p0() == 0) {
         this.O().o().b(R.id.frame, HomeFragment.Companion.newInstance()).i();
         // The selection is recorded only when this call adds the home fragment.
         this.selectedItemId = R.id.movie;
      }

   }

   public final j0_2<Boolean> getMovieSelected() {
      return this.movieSelected;
   }
}
