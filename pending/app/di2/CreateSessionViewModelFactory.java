/*
 * Yields an AppDetailViewModel from AppComponent.createSessionViewModel, given the common
 * NetworkHelper, EventLogger, UserRepository, AppConfig and AppMetricsRepository.
 */
package app.di2;

import app.network2.NetworkHelper;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;

import app.ui.publish.AppDetailViewModel;

import analytics.EventLogger;

import Sf.b_2;
import Sf.c_2;

public abstract class CreateSessionViewModelFactory implements c_2 {
  public static AppDetailViewModel provide(AppComponent module, NetworkHelper networkHelper,
      EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig,
      AppMetricsRepository appMetricsRepository) {
    // The five values keep createSessionViewModel's order; the cast throws ClassCastException if
    // b_2.d returns another type.
    return (AppDetailViewModel) b_2.d(module.createSessionViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
  }
}
