package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.CommonRepository;
import app.remote.repository.UserRepository;

import Sf.b_2;
import Sf.c_2;

import app.alertdialog.AlertDialogViewModel;

import app.network2.NetworkHelper;

import analytics.EventLogger;

public abstract class WorkerProvider implements c_2 {
  public static AlertDialogViewModel provideWorker(DashboardViewModels viewModels,
      NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository,
      AppConfig appConfig, CommonRepository commonRepository) {
    // The result must be an app.alertdialog AlertDialogViewModel whatever provideCourseViewModel's
    // name says. Any other type throws ClassCastException here.
    return (AlertDialogViewModel) b_2.d(viewModels.provideCourseViewModel(networkHelper, eventLogger, userRepository, appConfig, commonRepository));
  }
}
