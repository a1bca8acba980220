/*
 * Produces the home.viewmodel HomeViewModel through ActivityComponent.provideTierViewModel from
 * the five shared dependencies, returned through b_2.d.
 */
package app.di2;

import home.viewmodel.HomeViewModel;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;
import app.network2.NetworkHelper;
import analytics.EventLogger;
import Sf.b_2;
import Sf.c_2;

/**
 * This is a different type from app.cohort.HomeViewModel, which
 * ActivityComponent_CreateCourseViewModelFactory returns.
 */
public abstract class ActivityComponent_ProvideTierViewModelFactory implements c_2<HomeViewModel> {
  public static HomeViewModel provide(
      ActivityComponent activityComponent,
      NetworkHelper networkHelper,
      EventLogger eventLogger,
      UserRepository userRepository,
      AppConfig appConfig,
      AppMetricsRepository appMetricsRepository) {
    return b_2.d(
        activityComponent.provideTierViewModel(
            networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
  }
}
