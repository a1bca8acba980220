package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.CommonRepository;
import app.remote.repository.UserRepository;

import Sf.b_2;
import Sf.c_2;

import app.network2.NetworkHelper;

import app.reward.RewardDialogViewModel;

import analytics.EventLogger;

public abstract class PreferenceStoreProvider implements c_2 {
  public static RewardDialogViewModel providePreferenceStore(DashboardViewModels viewModels,
      NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository,
      AppConfig appConfig, CommonRepository commonRepository) {
    // Callers receive a RewardDialogViewModel regardless of the factory method's name. Any other
    // returned type throws ClassCastException at this cast.
    return (RewardDialogViewModel) b_2.d(viewModels.createCompetitionViewModel(networkHelper, eventLogger, userRepository, appConfig, commonRepository));
  }
}
