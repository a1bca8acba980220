/*
 * Resolves a LearningViewModel from AppComponent rather than ActivityComponent, by calling
 * createProfileViewModel with the five shared collaborators and casting what Sf.b_2.d returns.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.UserRepository;

import Sf.b_2;
import Sf.c_2;

import app.network2.NetworkHelper;

import analytics.EventLogger;

import app.remote.repository.AppMetricsRepository;

import app.learning2.LearningViewModel;

public abstract class LearningViewModelProvider implements c_2 {
    public static LearningViewModel resolve(AppComponent appComponent, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        // The five arguments go through unchanged and in declared order; nothing is cached here.
        return (LearningViewModel) b_2.d(appComponent.createProfileViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
