package onboarding

import app.analytics.SplashAnalytics

/** Told by OnboardingActivity each time the last slide is reached: the onboarding was seen. */
class OnboardingPresenter(private val analytics: SplashAnalytics) {
    fun onLastPage() = analytics.logOnboardingScreen()
}
