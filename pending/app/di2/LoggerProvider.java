/*
 * Supplies a SplashViewModel by calling ActivityViewModelFactory.provideAnalyticsViewModel with
 * the network helper, logger, config and the user, common and splash repositories.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.CommonRepository;
import app.remote.repository.SplashRepository;
import app.remote.repository.UserRepository;

import app.splash.SplashViewModel;

import Sf.b_2;
import Sf.c_2;

import app.network2.NetworkHelper;

import analytics.EventLogger;

public abstract class LoggerProvider implements c_2 {
  public static SplashViewModel provideLogger(ActivityViewModelFactory module,
      NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository,
      AppConfig appConfig, CommonRepository commonRepository,
      SplashRepository splashRepository) {
    // The result is cast to SplashViewModel after b_2.d, so a module returning another type fails
    // here with ClassCastException.
    return (SplashViewModel) b_2.d(module.provideAnalyticsViewModel(networkHelper, eventLogger, userRepository, appConfig, commonRepository, splashRepository));
  }
}
