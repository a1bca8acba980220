/*
 * Supplies a CompetitionViewModel from DashboardViewModels.createCommunityViewModel, which needs
 * only the five shared dependencies and no feature repository.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.CommonRepository;
import app.remote.repository.UserRepository;

import Sf.b_2;
import Sf.c_2;

import competition.registration.CompetitionViewModel;

import app.network2.NetworkHelper;

import analytics.EventLogger;

public abstract class ReaderProvider implements c_2 {
  public static CompetitionViewModel provideReader(DashboardViewModels viewModels,
      NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository,
      AppConfig appConfig, CommonRepository commonRepository) {
    // A result that is not a CompetitionViewModel makes this cast throw ClassCastException.
    return (CompetitionViewModel) b_2.d(viewModels.createCommunityViewModel(networkHelper, eventLogger, userRepository, appConfig, commonRepository));
  }
}
