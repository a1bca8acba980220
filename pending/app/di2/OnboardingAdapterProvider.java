/*
 * Gets an app.onboarding2.OnboardingAdapter from AppComponent.createPlayerHolder, passes it
 * through Sf.b_2.d and casts it.
 */
package app.di2;

import app.onboarding2.OnboardingAdapter;

import Sf.c_2;

public abstract class OnboardingAdapterProvider implements c_2 {
    public static OnboardingAdapter resolve(AppComponent appComponent) {
        return (OnboardingAdapter) Sf.b_2.d(appComponent.createPlayerHolder());
    }
}
