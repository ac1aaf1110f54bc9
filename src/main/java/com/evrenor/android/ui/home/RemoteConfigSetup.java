/*
 * Stateless settings block for Firebase Remote Config, shared as a single INSTANCE that
 * MainActivity passes to remoteConfigSettings.
 */
package com.evrenor.android.ui.home;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class RemoteConfigSetup extends Lambda<Unit> implements Function1<FirebaseRemoteConfigSettings.Builder, Unit> {
   public static final RemoteConfigSetup INSTANCE = new RemoteConfigSetup();

   RemoteConfigSetup() {
      super(1);
   }

   public final void configure(FirebaseRemoteConfigSettings.Builder settings) {
      // Lets fetches repeat after as little as 10 seconds instead of the library's longer default.
      settings.setMinimumFetchIntervalInSeconds(10L);
   }

   @Override
   public Unit invoke(FirebaseRemoteConfigSettings.Builder settings) {
      this.configure(settings);
      return Unit.INSTANCE;
   }
}
