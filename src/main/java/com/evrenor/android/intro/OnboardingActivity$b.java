package com.evrenor.android.intro;

import kotlin.jvm.internal.Reflection;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.internal.Lambda;

import onboarding.OnboardingPresenter;

public final class OnboardingActivity$b extends Lambda<OnboardingPresenter> implements Function0<OnboardingPresenter> {
   final ComponentCallbacks $this_inject;
   final Qualifier $qualifier;
   final Function0 $parameters;

   public OnboardingActivity$b(ComponentCallbacks $this_inject, Qualifier qualifier, Function0 parameters) {
      super(0);
      this.$this_inject = $this_inject;
      this.$qualifier = qualifier;
      this.$parameters = parameters;
   }

   // Resolves the presenter from the Koin container
   @Override
   public final OnboardingPresenter invoke() {
      ComponentCallbacks $this$inject$iv = this.$this_inject;
      Qualifier qualifier = this.$qualifier;
      Function0 parameters = this.$parameters;
      // The presenter is looked up by class with the qualifier and parameters captured at
      // construction; the activity passes null for both.
      OnboardingPresenter presenter = (OnboardingPresenter) ComponentCallbackExtKt.getKoin($this$inject$iv).get(Reflection.getOrCreateKotlinClass(OnboardingPresenter.class), qualifier, parameters);
      return presenter;
   }
}
