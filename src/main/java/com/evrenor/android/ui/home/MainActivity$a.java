package com.evrenor.android.ui.home;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class MainActivity$a extends Lambda<Unit> implements Function1<FirebaseRemoteConfigSettings.Builder, Unit> {
   public static final MainActivity$a INSTANCE = new MainActivity$a();

   MainActivity$a() {
      super(1);
   }

   public final void configure(FirebaseRemoteConfigSettings.Builder $this$remoteConfigSettings) {
      // Only this one setting is changed, and because the block captures nothing a single shared
      // INSTANCE is reused.
      $this$remoteConfigSettings.setMinimumFetchIntervalInSeconds(10L);
   }

   @Override
   public Unit invoke(FirebaseRemoteConfigSettings.Builder settings) {
      this.configure(settings);
      return Unit.INSTANCE;
   }
}
