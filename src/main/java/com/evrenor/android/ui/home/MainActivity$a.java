package com.evrenor.android.ui.home;

import fc.e_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class MainActivity$a extends Lambda implements Function1<e_2.b_2, Unit> {
   public static final MainActivity$a INSTANCE = new MainActivity$a();

   MainActivity$a() {
      super(1);
   }

   public final void configure(e_2.b_2 $this$remoteConfigSettings) {
      // Only this one setting is changed, and because the block captures nothing a single shared
      // INSTANCE is reused.
      $this$remoteConfigSettings.d(10L);
   }

   @Override
   public Unit invoke(e_2.b_2 settings) {
      this.configure(settings);
      return Unit.INSTANCE;
   }
}
