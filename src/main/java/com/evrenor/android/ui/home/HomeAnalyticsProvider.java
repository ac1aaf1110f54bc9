/*
 * Supplies the HomeAnalytics tracker on demand: construction only stores the ComponentCallbacks,
 * qualifier and parameters, and each invoke looks the tracker up again in the Koin instance those
 * callbacks reach.
 */
package com.evrenor.android.ui.home;

import kotlin.jvm.internal.Reflection;

import android.content.ComponentCallbacks;

import app.analytics.HomeAnalytics;

import kotlin.jvm.functions.Function0;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.internal.Lambda;

public final class HomeAnalyticsProvider extends Lambda<HomeAnalytics> implements Function0<HomeAnalytics> {
   final ComponentCallbacks callbacks;
   final Qualifier qualifier;
   final Function0 parameters;

   public HomeAnalyticsProvider(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
      // Zero is the arity recorded by Kotlin's Lambda base, matching Function0.
      super(0);
      this.callbacks = callbacks;
      this.qualifier = qualifier;
      this.parameters = parameters;
   }

   // Resolves the analytics tracker from the Koin container
   @Override
   public final HomeAnalytics invoke() {
      // A missing HomeAnalytics definition makes Koin's get throw here, at first use, not at
      // construction.
      return (HomeAnalytics) ComponentCallbackExtKt.getKoin(this.callbacks).get(Reflection.getOrCreateKotlinClass(HomeAnalytics.class), this.qualifier, this.parameters);
   }
}
