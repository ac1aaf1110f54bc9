/*
 * Makes a new OnboardingPresenter on each injection, with its analytics dependency.
 */
package onboarding

import org.koin.dsl.module

fun onboardingModule() = module {
    factory { OnboardingPresenter(get()) }
}
