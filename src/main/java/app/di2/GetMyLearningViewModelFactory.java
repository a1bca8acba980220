package app.di2;

import app.download2.AssetDownloader;
import app.helper.CurrentlySubjectLearningHelper;
import app.mylearning.MyLearningViewModel;
import app.network2.NetworkHelper;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.CourseRepository;
import app.remote.repository.MyLearningRepository;
import app.remote.repository.PaymentRepository;
import app.remote.repository.UserRepository;

import analytics.EventLogger;

import java.io.File;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Builds a MyLearningViewModel from eleven dependencies, forwarded in declared order to
 * getMyLearningViewModel. myLearningRepository comes before courseRepository and the File comes after
 * assetDownloader, so keep both lists aligned when either signature changes.
 */
public abstract class GetMyLearningViewModelFactory implements Factory {
  public static MyLearningViewModel provide(ActivityViewModelFactory module, NetworkHelper networkHelper,
      EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig,
      AppMetricsRepository appMetricsRepository, MyLearningRepository myLearningRepository,
      CourseRepository courseRepository, PaymentRepository paymentRepository,
      AssetDownloader assetDownloader, File file,
      CurrentlySubjectLearningHelper currentlyLearningHelper) {
    return Preconditions.checkNotNullFromProvides(module.getMyLearningViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository, myLearningRepository, courseRepository, paymentRepository, assetDownloader, file, currentlyLearningHelper));
  }
}
