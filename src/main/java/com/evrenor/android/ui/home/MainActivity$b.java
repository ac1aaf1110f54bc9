package com.evrenor.android.ui.home;

import kotlin.jvm.internal.Reflection;

import android.content.ComponentCallbacks;

import app.analytics.HomeAnalytics;

import kotlin.jvm.functions.Function0;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.internal.Lambda;

public final class MainActivity$b extends Lambda<HomeAnalytics> implements Function0<HomeAnalytics> {
   final ComponentCallbacks $this_inject;
   final Qualifier $qualifier;
   final Function0 $parameters;

   public MainActivity$b(ComponentCallbacks $this_inject, Qualifier qualifier, Function0 parameters) {
      super(0);
      this.$this_inject = $this_inject;
      this.$qualifier = qualifier;
      this.$parameters = parameters;
   }

   // Resolves the analytics tracker from the Koin container
   @Override
   public final HomeAnalytics invoke() {
      ComponentCallbacks $this$inject$iv = this.$this_inject;
      Qualifier qualifier = this.$qualifier;
      Function0 parameters = this.$parameters;
      // The tracker is looked up by class with the qualifier and parameters captured at
      // construction; the activity passes null for both.
      HomeAnalytics tracker = (HomeAnalytics) ComponentCallbackExtKt.getKoin($this$inject$iv).get(Reflection.getOrCreateKotlinClass(HomeAnalytics.class), qualifier, parameters);
      return tracker;
   }
}
