/*
 * Supplies a ReferralDetailViewModel by giving the activity view-model factory's
 * provideReferralViewModel the network helper, logger, config and the user, common and referral
 * repositories.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.CommonRepository;
import app.remote.repository.ReferralRepository;
import app.remote.repository.UserRepository;

import selvovia.ReferralDetailViewModel;

import Sf.b_2;
import Sf.c_2;

import app.network2.NetworkHelper;

import analytics.EventLogger;

public abstract class ListStateProvider implements c_2 {
  public static ReferralDetailViewModel provideListState(ActivityViewModelFactory module,
      NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository,
      AppConfig appConfig, CommonRepository commonRepository,
      ReferralRepository referralRepository) {
    // Arguments follow the parameter order, and if the module hands back anything other than a
    // ReferralDetailViewModel, the cast throws.
    return (ReferralDetailViewModel) b_2.d(module.provideReferralViewModel(networkHelper, eventLogger, userRepository, appConfig, commonRepository, referralRepository));
  }
}
