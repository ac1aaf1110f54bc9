/*
 * Runs the three-slide onboarding flow: a ViewPager2 shows the slides, a dots indicator follows
 * the pager, and an ImageSwitcher fades to each slide's image as the page changes. The page-change
 * callback keeps the Next button's label in step with the position, and the click handler reads
 * that label to decide between advancing and leaving. Reaching the last page also notifies the
 * presenter, which is created lazily on first use. Tapping the button there navigates to "/home"
 * and finishes the activity.
 */
package com.evrenor.android.intro;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import args.ViewDelegate;
import args.ViewDelegatesKt;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import kotlin.reflect.KProperty;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import navigation.Navigator;

import onboarding.OnboardingPresenter;
import onboarding.Slide;
import onboarding.SlidesAdapter;

import br.com.ixrobex.allefsousa.evrenor.R;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class OnboardingActivity extends AppCompatActivity {
   /**
    * Property references for the four view delegates; each getter passes the entry at its own
    * index, so the order here must stay viewPager, imageSwitcher, dots, btnNext.
    */
   static final KProperty<Object>[] viewProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(OnboardingActivity.class, "viewPager", "getViewPager()Landroidx/viewpager2/widget/ViewPager2;", 0)), Reflection.property1(new PropertyReference1Impl(OnboardingActivity.class, "imageSwitcher", "getImageSwitcher()Landroid/widget/ImageSwitcher;", 0)), Reflection.property1(new PropertyReference1Impl(OnboardingActivity.class, "dots", "getDots()Lcom/tbuonomo/viewpagerdotsindicator/DotsIndicator;", 0)), Reflection.property1(new PropertyReference1Impl(OnboardingActivity.class, "btnNext", "getBtnNext()Landroidx/appcompat/widget/AppCompatButton;", 0))};
   // Views are bound by id; mask 6 leaves the last two arguments at their defaults
   private final ViewDelegate viewPagerDelegate = ViewDelegatesKt.create$default(R.id.viewPager, 0, false, 6, null);
   private final ViewDelegate imageSwitcherDelegate = ViewDelegatesKt.create$default(R.id.imageSwitcher, 0, false, 6, null);
   private final ViewDelegate dotsDelegate = ViewDelegatesKt.create$default(R.id.dots, 0, false, 6, null);
   private final ViewDelegate btnNextDelegate = ViewDelegatesKt.create$default(R.id.btnNext, 0, false, 6, null);
   /**
    * Created under a lock on the first getPresenter call; in this class that call happens only
    * when the last page is selected.
    */
   private final Lazy<OnboardingPresenter> presenterLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new OnboardingPresenterProvider(this, null, null));
   private final List<Slide> slides;

   public OnboardingActivity() {
      // Slide order defines page order: index 0 is the first page, and getLastIndex gives 2 for
      // these three slides.
      this.slides = kotlin.collections.CollectionsKt.listOf(new Slide[]{new Slide(R.string.onboarding_title_1, R.string.onboarding_description_1, R.drawable.onboarding_image_1), new Slide(R.string.onboarding_title_2, R.string.onboarding_description_2, R.drawable.onboarding_image_2), new Slide(R.string.onboarding_title_3, R.string.onboarding_description_3, R.drawable.onboarding_image_3)});
   }

   private final OnboardingPresenter getPresenter() {
      return this.presenterLazy.getValue();
   }

   private final ViewPager2 getViewPager() {
      return (ViewPager2)this.viewPagerDelegate.getValue(this, viewProperties[0]);
   }

   private final ImageSwitcher getImageSwitcher() {
      return (ImageSwitcher)this.imageSwitcherDelegate.getValue(this, viewProperties[1]);
   }

   private final DotsIndicator getDots() {
      return (DotsIndicator)this.dotsDelegate.getValue(this, viewProperties[2]);
   }

   private final AppCompatButton getBtnNext() {
      return (AppCompatButton)this.btnNextDelegate.getValue(this, viewProperties[3]);
   }

   // Advances to the next slide, or opens the home screen from the last one
   private static final void onNextClick(OnboardingActivity activity, View it) {
      // The button label doubles as state: the page callback sets "Proximo" on every page but the
      // last, so a tap there moves one page forward with smooth scrolling; on the last page the
      // label is "Começar" and the tap leaves instead.
      if (Intrinsics.areEqual(activity.getBtnNext().getText(), "Proximo")) {
         activity.getViewPager().setCurrentItem(activity.getViewPager().getCurrentItem() + 1, true);
      } else {
         Navigator.navigate(activity, "/home");
         // Finishing removes onboarding from the back stack, so Back from home does not return
         // here.
         activity.finish();
      }

   }

   private final void setupImageSwitcher() {
      this.getImageSwitcher().setFactory(new ViewSwitcher.ViewFactory() {
         @Override
         public View makeView() {
            // ImageSwitcher calls this factory for the two views it alternates between.
            return OnboardingActivity.createImageView(OnboardingActivity.this);
         }
      });
      this.getImageSwitcher().setInAnimation(this, android.R.anim.fade_in);
      this.getImageSwitcher().setOutAnimation(this, android.R.anim.fade_out);
      // Shows the first slide's image before any page change has fired.
      this.getImageSwitcher().setImageResource(this.slides.get(0).getImageRes());
   }

   private static final View createImageView(OnboardingActivity activity) {
      AppCompatImageView it = new AppCompatImageView(activity);
      // Each image fills the switcher and CENTER_CROP trims the overflow.
      it.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
      it.setScaleType(ImageView.ScaleType.CENTER_CROP);
      return it;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_onboarding);

      this.getViewPager().setAdapter(new SlidesAdapter(this, this.slides));
      // The adapter is set first so the indicator can read the page count when attaching.
      this.getDots().attachTo(this.getViewPager());
      this.getViewPager().registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
         @Override
         public void onPageSelected(int position) {
            getImageSwitcher().setImageResource(slides.get(position).getImageRes());
            // Example: with three slides the last index is 2, so selecting position 2 sets the
            // start label and background and calls onLastPage, while positions 0 and 1 take the
            // else branch.
            if (getViewPager().getCurrentItem() == kotlin.collections.CollectionsKt.getLastIndex(slides)) {
               getBtnNext().setText("Come\u00e7ar");
               getBtnNext().setBackgroundResource(R.drawable.button_background);
               getPresenter().onLastPage();
            } else {
               // Clears the background added on the last page, so swiping back restores the plain
               // button.
               getBtnNext().setBackground(null);
               getBtnNext().setText("Proximo");
            }

         }
      });
      this.getBtnNext().setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            OnboardingActivity.onNextClick(OnboardingActivity.this, it);
         }
      });
      this.setupImageSwitcher();
   }
}
