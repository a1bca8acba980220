/*
 * Resolves a UserSettingsHelper from ActivityComponent.createUserSettingsHelper, passing the
 * result through Sf.b_2.d and casting it.
 */
package app.di2;

import app.remote.repository.UserRepository;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.AppConfig;

import Sf.b_2;
import Sf.c_2;

import app.helper.UserSettingsHelper;

public abstract class UserSettingsHelperProvider implements c_2 {
    public static UserSettingsHelper resolve(ActivityComponent activityComponent, UserRepository userRepository, AppMetricsRepository appMetricsRepository, AppConfig appConfig) {
        // This takes only three collaborators, in the order UserRepository, AppMetricsRepository,
        // AppConfig, which differs from the order the other providers here use.
        return (UserSettingsHelper) b_2.d(activityComponent.createUserSettingsHelper(userRepository, appMetricsRepository, appConfig));
    }
}
