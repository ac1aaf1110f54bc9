package com.evrenor.android.ui.home;

import android.content.ComponentCallbacks;

import app.analytics.HomeAnalytics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainActivity$b extends Lambda implements Function0<HomeAnalytics> {
   final ComponentCallbacks $this_inject;
   final xg.a_2 $qualifier;
   final Function0 $parameters;

   public MainActivity$b(ComponentCallbacks $this_inject, xg.a_2 qualifier, Function0 parameters) {
      super(0);
      this.$this_inject = $this_inject;
      this.$qualifier = qualifier;
      this.$parameters = parameters;
   }

   // Resolves the analytics tracker from the Koin container
   @Override
   public final HomeAnalytics invoke() {
      ComponentCallbacks $this$inject$iv = this.$this_inject;
      xg.a_2 qualifier = this.$qualifier;
      Function0 parameters = this.$parameters;
      // The tracker is looked up by class with the qualifier and parameters captured at
      // construction; the activity passes null for both.
      HomeAnalytics tracker = fg.a_2.a($this$inject$iv).c(xe.y_2.b(HomeAnalytics.class), qualifier, parameters);
      return tracker;
   }
}
