package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.CommonRepository;
import app.remote.repository.UserRepository;

import Sf.b_2;
import Sf.c_2;

import app.network2.NetworkHelper;

import app.viewmodel3.CohortSelectionViewModel;

import analytics.EventLogger;

public abstract class TimerProvider implements c_2 {
  public static CohortSelectionViewModel provideTimer(ActivityViewModelFactory module,
      NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository,
      AppConfig appConfig, CommonRepository commonRepository) {
    // The factory method is getCheckoutViewModel, yet callers receive a CohortSelectionViewModel.
    // Any other returned type throws ClassCastException at this cast.
    return (CohortSelectionViewModel) b_2.d(module.getCheckoutViewModel(networkHelper, eventLogger, userRepository, appConfig, commonRepository));
  }
}
