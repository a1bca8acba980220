/*
 * Declares two void methods, each taking one activity; ActivityInjector declares both with
 * identical signatures.
 */
package app.di;

import com.fendavo.feaures.appsettings.AppSettingsActivity;
import com.fendavo.ui.compose.demo.OnboardingActivity;

public interface SettingsInjector {
    void injectAppSettings(AppSettingsActivity activity);

    void injectOnboarding(OnboardingActivity activity);
}
