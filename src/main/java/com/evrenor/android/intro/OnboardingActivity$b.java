package com.evrenor.android.intro;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import onboarding.OnboardingPresenter;

public final class OnboardingActivity$b extends Lambda implements Function0<OnboardingPresenter> {
   final ComponentCallbacks $this_inject;
   final xg.a_2 $qualifier;
   final Function0 $parameters;

   public OnboardingActivity$b(ComponentCallbacks $this_inject, xg.a_2 qualifier, Function0 parameters) {
      super(0);
      this.$this_inject = $this_inject;
      this.$qualifier = qualifier;
      this.$parameters = parameters;
   }

   // Resolves the presenter from the Koin container
   @Override
   public final OnboardingPresenter invoke() {
      ComponentCallbacks $this$inject$iv = this.$this_inject;
      xg.a_2 qualifier = this.$qualifier;
      Function0 parameters = this.$parameters;
      // The presenter is looked up by class with the qualifier and parameters captured at
      // construction; the activity passes null for both.
      OnboardingPresenter presenter = fg.a_2.a($this$inject$iv).c(xe.y_2.b(OnboardingPresenter.class), qualifier, parameters);
      return presenter;
   }
}
