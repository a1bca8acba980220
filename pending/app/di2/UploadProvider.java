/*
 * Supplies a BadgeViewModel from DashboardViewModels.createSessionViewModel2, which receives only
 * the network helper, logger, config and the user and common repositories.
 */
package app.di2;

import badge.BadgeViewModel;

import app.remote.repository.AppConfig;
import app.remote.repository.CommonRepository;
import app.remote.repository.UserRepository;

import Sf.b_2;
import Sf.c_2;

import app.network2.NetworkHelper;

import analytics.EventLogger;

public abstract class UploadProvider implements c_2 {
  public static BadgeViewModel provideUpload(DashboardViewModels viewModels,
      NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository,
      AppConfig appConfig, CommonRepository commonRepository) {
    // A result of any type other than BadgeViewModel or one of its subtypes makes the cast throw.
    return (BadgeViewModel) b_2.d(viewModels.createSessionViewModel2(networkHelper, eventLogger, userRepository, appConfig, commonRepository));
  }
}
