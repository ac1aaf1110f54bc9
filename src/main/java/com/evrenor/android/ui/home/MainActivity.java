/*
 * Hosts the home screen under a bottom navigation bar with movie and series tabs. Tab taps update
 * selectedItemId and the movieSelected LiveData, which other code reads through getMovieSelected
 * to know which kind of content to show. Each real tab change is logged through HomeAnalytics.
 * onCreate records splash time and the home view, applies Remote Config settings, and adds
 * HomeFragment only when the back stack is empty.
 */
package com.evrenor.android.ui.home;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import app.analytics.HomeAnalytics;

import args.ViewDelegate;
import args.ViewDelegatesKt;

import base.LoadingDialogController;

import br.com.ixrobex.allefsousa.evrenor.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.firebase.Firebase;
import com.google.firebase.remoteconfig.RemoteConfigKt;

import kotlin.reflect.KProperty;

import extensions.ActivityExtKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class MainActivity extends LoadingDialogController {
   static final KProperty<Object>[] viewProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(MainActivity.class, "bottomNav", "getBottomNav()Lcom/google/android/material/bottomnavigation/BottomNavigationView;", 0))};
   /**
    * Id of the checked tab; it is 0 until onCreate sets it to R.id.movie, and it is used to ignore
    * taps on the tab already selected.
    */
   private int selectedItemId;
   /**
    * Starts as TRUE because the movie tab is the default.
    */
   private final MutableLiveData<Boolean> movieSelected;
   private final ViewDelegate bottomNavDelegate;
   private final Lazy<HomeAnalytics> trackerLazy;

   public MainActivity() {
      this.movieSelected = new MutableLiveData<>(Boolean.TRUE);
      // Mask 6 leaves the last two arguments at their defaults, as for the onboarding views.
      this.bottomNavDelegate = ViewDelegatesKt.create$default(R.id.bottomNavigationView, 0, false, 6, null);
      this.trackerLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new HomeAnalyticsProvider(this, null, null));
   }

   private final HomeAnalytics getTracker() {
      return this.trackerLazy.getValue();
   }

   private final BottomNavigationView getBottomNav() {
      return (BottomNavigationView)this.bottomNavDelegate.getValue(this, viewProperties[0]);
   }

   // Switches between the movie and series tabs and tracks the selection
   private final void setupBottomNav() {
      this.getBottomNav().setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
         @Override
         public final boolean onNavigationItemSelected(MenuItem itemMenu) {
            HomeAnalytics tracker;
            String action;
            // Re-tapping the current tab skips the update and tracking but still returns true,
            // keeping the item shown as selected.
            if (itemMenu.getItemId() != MainActivity.this.selectedItemId) {
               int itemId = itemMenu.getItemId();
               if (itemId == R.id.movie) {
                  itemMenu.setChecked(true);
                  MainActivity.this.selectedItemId = itemMenu.getItemId();
                  MainActivity.this.movieSelected.setValue(Boolean.TRUE);
                  tracker = MainActivity.this.getTracker();
                  action = "BOTTOM_MENU_MOVIE";
               } else {
                  itemId = itemMenu.getItemId();
                  // Ids other than movie and tv return true with no state change and no event.
                  if (itemId != R.id.tv) {
                     return true;
                  }

                  itemMenu.setChecked(true);
                  MainActivity.this.selectedItemId = itemMenu.getItemId();
                  MainActivity.this.movieSelected.setValue(Boolean.FALSE);
                  tracker = MainActivity.this.getTracker();
                  action = "BOTTOM_MENU_SERIE";
               }

               // The mask 2 leaves the second argument at its default; action is BOTTOM_MENU_MOVIE
               // or BOTTOM_MENU_SERIE, depending on the branch taken.
               HomeAnalytics.trackEvent$default(tracker, action, null, 2, null);
            }

            return true;
         }
      });
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      ActivityExtKt.setStatusBarColor(this, ContextCompat.getColor(this, R.color.background));
      this.setContentView(R.layout.activity_main);
      this.setupBottomNav();

      this.getTracker().trackSplashScreenTime();
      this.getTracker().logHomeScreen();
      // Applies the settings built by RemoteConfigSetup.
      RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE).setConfigSettingsAsync(RemoteConfigKt.remoteConfigSettings(RemoteConfigSetup.INSTANCE));
      // Show the home screen only on a fresh start
      if (this.getSupportFragmentManager().getBackStackEntryCount() == 0) {
         this.getSupportFragmentManager().beginTransaction().add(R.id.frame, HomeFragment.Factory.newInstance()).commit();
         // Matches selectedItemId to the default movie tab, so a first tap on it is treated as a
         // repeat.
         this.selectedItemId = R.id.movie;
      }

   }

   public final MutableLiveData<Boolean> getMovieSelected() {
      return this.movieSelected;
   }
}
