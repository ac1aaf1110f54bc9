/*
 * Starts app-wide services when the process is created: Firebase Analytics and Mobile Ads first,
 * then Koin. Koin's configuration runs in the inner KoinSetup callback, which binds this
 * Application as the Android context and registers the seven dependency modules.
 */
package com.evrenor.android;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.DefaultContextExtKt;

public final class MyApplication extends Application {
   @Override
   public void onCreate() {
      super.onCreate();
      FirebaseAnalytics.getInstance(this);
      MobileAds.initialize(this);
      // Koin starts last, after the Firebase and ads SDKs, and invokes KoinSetup with the new
      // KoinApplication.
      DefaultContextExtKt.startKoin(new KoinSetup());
   }

   // Registers the application context and all dependency modules
   final class KoinSetup extends Lambda<Unit> implements Function1<KoinApplication, Unit> {
      KoinSetup() {
         // The 1 is the arity of this one-argument function.
         super(1);
      }

      public final void configure(KoinApplication koinApplication) {
         KoinExtKt.androidContext(koinApplication, MyApplication.this);
         koinApplication.modules(di.AppModulesKt.presentationModule(), di.AppModulesKt.domainModule(), di.AppModulesKt.dataModule(), network.NetworkModuleKt.networkModule(), onboarding.OnboardingModuleKt.onboardingModule(), di.AppModulesKt.remoteModule(), database.DatabaseModuleKt.databaseModule());
      }

      @Override
      public Unit invoke(KoinApplication application) {
         this.configure(application);
         return Unit.INSTANCE;
      }
   }
}
