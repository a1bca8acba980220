/*
 * Supplies an app.ui.stories BaseViewModel from DashboardViewModels.createActivityCourseViewModel,
 * using only the five shared dependencies.
 */
package app.di2;

import app.ui.stories.BaseViewModel;

import Sf.b_2;
import Sf.c_2;

import app.remote.repository.AppConfig;
import app.remote.repository.CommonRepository;
import app.remote.repository.UserRepository;

import app.network2.NetworkHelper;

import analytics.EventLogger;

public abstract class ThemeProvider implements c_2 {
  public static BaseViewModel provideTheme(DashboardViewModels viewModels,
      NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository,
      AppConfig appConfig, CommonRepository commonRepository) {
    // The cast to the declared BaseViewModel type fails with ClassCastException if the module
    // returns an unrelated type, while subtypes pass.
    return (BaseViewModel) b_2.d(viewModels.createActivityCourseViewModel(networkHelper, eventLogger, userRepository, appConfig, commonRepository));
  }
}
