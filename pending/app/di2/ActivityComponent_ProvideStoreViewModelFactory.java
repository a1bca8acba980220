/*
 * Builds an AppCreateViewModel by passing the shared five plus an AppRepository to
 * ActivityComponent.provideStoreViewModel. It returns what b_2.d yields.
 */
package app.di2;

import app.store.AppCreateViewModel;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.AppRepository;
import app.remote.repository.UserRepository;
import app.network2.NetworkHelper;
import analytics.EventLogger;
import Sf.b_2;
import Sf.c_2;

public abstract class ActivityComponent_ProvideStoreViewModelFactory implements c_2<AppCreateViewModel> {
  public static AppCreateViewModel provide(
      ActivityComponent activityComponent,
      NetworkHelper networkHelper,
      EventLogger eventLogger,
      UserRepository userRepository,
      AppConfig appConfig,
      AppMetricsRepository appMetricsRepository,
      AppRepository appRepository) {
    // AppRepository is the only extra dependency and goes last. The method keeps no state, so
    // every call asks the component again.
    return b_2.d(
        activityComponent.provideStoreViewModel(
            networkHelper,
            eventLogger,
            userRepository,
            appConfig,
            appMetricsRepository,
            appRepository));
  }
}
