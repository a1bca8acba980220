/*
 * Gets a ui.onboarding.OnboardingAdapter from AppComponent.createLifecycleFiveList, passes it
 * through Sf.b_2.d and casts it.
 */
package app.di2;

import ui.onboarding.OnboardingAdapter;

import Sf.c_2;

public abstract class UiOnboardingAdapterProvider implements c_2 {
    public static OnboardingAdapter resolve(AppComponent appComponent) {
        return (OnboardingAdapter) Sf.b_2.d(appComponent.createLifecycleFiveList());
    }
}
