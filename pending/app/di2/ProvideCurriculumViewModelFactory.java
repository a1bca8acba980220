/*
 * Yields a CurriculumViewModel from ActivityModule.provideCurriculumViewModel, adding
 * LessonRemoteSource and CommodityRepository to the common five dependencies in one static call.
 */
package app.di2;

import app.network2.NetworkHelper;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.CommodityRepository;
import app.remote.repository.LessonRemoteSource;
import app.remote.repository.UserRepository;

import curriculum.CurriculumViewModel;

import analytics.EventLogger;

import Sf.b_2;
import Sf.c_2;

public abstract class ProvideCurriculumViewModelFactory implements c_2 {
  public static CurriculumViewModel provide(ActivityModule module, NetworkHelper networkHelper,
      EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig,
      AppMetricsRepository appMetricsRepository, LessonRemoteSource lessonRemoteSource,
      CommodityRepository commodityRepository) {
    // lessonRemoteSource precedes commodityRepository, matching provideCurriculumViewModel's
    // parameters; the cast throws ClassCastException if b_2.d returns an object of another type.
    return (CurriculumViewModel) b_2.d(module.provideCurriculumViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository, lessonRemoteSource, commodityRepository));
  }
}
