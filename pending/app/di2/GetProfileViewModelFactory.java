/*
 * Yields an AccountViewModel from ViewModelModule.getProfileViewModel, passing the common five
 * dependencies plus an AccountDeletionRepository.
 */
package app.di2;

import account.AccountViewModel;
import app.network2.NetworkHelper;
import app.remote.repository.AccountDeletionRepository;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;

import analytics.EventLogger;

import Sf.b_2;
import Sf.c_2;

public abstract class GetProfileViewModelFactory implements c_2 {
  public static AccountViewModel provide(ViewModelModule module, NetworkHelper networkHelper,
      EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig,
      AppMetricsRepository appMetricsRepository,
      AccountDeletionRepository accountDeletionRepository) {
    // accountDeletionRepository is the last argument, matching getProfileViewModel's parameters;
    // the cast throws ClassCastException if b_2.d returns another type.
    return (AccountViewModel) b_2.d(module.getProfileViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository, accountDeletionRepository));
  }
}
