/*
 * Supplies an OnboardingPresenter on demand: building it looks nothing up, and each invoke asks
 * the Koin instance reached through the stored ComponentCallbacks for one, under the stored
 * qualifier and parameters.
 */
package com.evrenor.android.intro;

import kotlin.jvm.internal.Reflection;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.internal.Lambda;

import onboarding.OnboardingPresenter;

public final class OnboardingPresenterProvider extends Lambda<OnboardingPresenter> implements Function0<OnboardingPresenter> {
   final ComponentCallbacks callbacks;
   final Qualifier qualifier;
   final Function0 parameters;

   public OnboardingPresenterProvider(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
      // Zero is the arity recorded by Kotlin's Lambda base, matching Function0.
      super(0);
      this.callbacks = callbacks;
      this.qualifier = qualifier;
      this.parameters = parameters;
   }

   // Resolves the presenter from the Koin container
   @Override
   public final OnboardingPresenter invoke() {
      // Koin's get fails here when no definition matches this class and qualifier, so a missing
      // binding shows up at first use.
      return (OnboardingPresenter) ComponentCallbackExtKt.getKoin(this.callbacks).get(Reflection.getOrCreateKotlinClass(OnboardingPresenter.class), this.qualifier, this.parameters);
   }
}
