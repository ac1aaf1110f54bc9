package com.evrenor.android;

import android.app.Application;

import ads.AdsInitializer;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MyApplication extends Application {
   @Override
   public void onCreate() {
      super.onCreate();
      FirebaseAnalytics.getInstance(this);
      AdsInitializer.initialize(this);
      qg.a_2.a(new KoinSetup());
   }

   // Registers the application context and all dependency modules
   final class KoinSetup extends Lambda implements Function1<og.b_2, Unit> {
      KoinSetup() {
         super(1);
      }

      public final void configure(og.b_2 $this$startKoin) {
         // The application context is registered first, ahead of the module list passed in the
         // next call.
         gg.a_2.a($this$startKoin, MyApplication.this);
         // All seven modules are loaded in one call; a definition that one module needs from
         // another has to be in this list.
         $this$startKoin.e(di.AppModulesKt.presentationModule(), di.AppModulesKt.domainModule(), di.AppModulesKt.dataModule(), network.NetworkModuleKt.networkModule(), onboarding.OnboardingModuleKt.onboardingModule(), di.AppModulesKt.remoteModule(), database.DatabaseModuleKt.databaseModule());
      }

      @Override
      public Unit invoke(og.b_2 application) {
         // invoke only adapts configure to Function1 and always returns Unit.
         this.configure(application);
         return Unit.INSTANCE;
      }
   }
}
