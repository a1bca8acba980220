/*
 * Builds a MyAppsViewModel by handing the shared five and an AppRepository to
 * ActivityViewModelFactory.provideAppStoreViewModel.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.AppRepository;
import app.remote.repository.UserRepository;
import app.network2.NetworkHelper;
import analytics.EventLogger;
import app.myapps.MyAppsViewModel;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ActivityComponent_ProvideAppStoreViewModelFactory implements Factory<MyAppsViewModel> {
  public static MyAppsViewModel provide(
      ActivityViewModelFactory activityComponent,
      NetworkHelper networkHelper,
      EventLogger eventLogger,
      UserRepository userRepository,
      AppConfig appConfig,
      AppMetricsRepository appMetricsRepository,
      AppRepository appRepository) {
    // checkNotNullFromProvides throws NullPointerException when provideAppStoreViewModel returns
    // null; otherwise the value is returned as is. ActivityComponent_ProvideStoreViewModelFactory
    // takes the same inputs but yields an AppCreateViewModel.
    return Preconditions.checkNotNullFromProvides(
        activityComponent.provideAppStoreViewModel(
            networkHelper,
            eventLogger,
            userRepository,
            appConfig,
            appMetricsRepository,
            appRepository));
  }
}
