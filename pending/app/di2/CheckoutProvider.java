/*
 * Supplies a DashboardViewModel from ActivityViewModelFactory.getProfileViewModel, which takes ten
 * dependencies, including referral, dashboard and reward repositories, a page fetcher and a
 * DistinctLiveData.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.CommonRepository;
import app.remote.repository.DashboardRepository;
import app.remote.repository.RewardRepository;
import app.remote.repository.UserRepository;
import app.remote.repository.PageFetcher;
import app.remote.repository.ReferralRepository;

import Sf.b_2;
import Sf.c_2;

import app.network2.NetworkHelper;

import app.viewmodel3.DashboardViewModel;

import analytics.EventLogger;

import app.helper.DistinctLiveData;

public abstract class CheckoutProvider implements c_2 {
  /**
   * Static and stateless: each call makes a fresh request to the module with the given arguments.
   */
  public static DashboardViewModel provideCheckout(ActivityViewModelFactory module,
      NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository,
      AppConfig appConfig, CommonRepository commonRepository,
      ReferralRepository referralRepository, DashboardRepository dashboardRepository,
      RewardRepository rewardRepository, PageFetcher pageFetcher,
      DistinctLiveData distinctLiveData) {
    // A result that is not a DashboardViewModel makes the cast throw ClassCastException.
    return (DashboardViewModel) b_2.d(module.getProfileViewModel(networkHelper, eventLogger, userRepository, appConfig, commonRepository, referralRepository, dashboardRepository, rewardRepository, pageFetcher, distinctLiveData));
  }
}
