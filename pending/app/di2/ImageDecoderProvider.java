package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.CommonRepository;
import app.remote.repository.UserRepository;

import selvino.ConfirmDialogViewModel;

import Sf.b_2;
import Sf.c_2;

import app.network2.NetworkHelper;

import analytics.EventLogger;

public abstract class ImageDecoderProvider implements c_2 {
  public static ConfirmDialogViewModel provideImageDecoder(DashboardViewModels viewModels,
      NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository,
      AppConfig appConfig, CommonRepository commonRepository) {
    // Callers receive a selvino ConfirmDialogViewModel regardless of the module method's
    // name. A result of any other type throws ClassCastException here.
    return (ConfirmDialogViewModel) b_2.d(viewModels.createLeaderboardViewModel(networkHelper, eventLogger, userRepository, appConfig, commonRepository));
  }
}
