/*
 * Turns one shared set of collaborators into view model instances, one private builder per view
 * model type. Each builder takes the network helper, event logger, user repository, AppConfig and
 * metrics repository first, in that order. It passes them positionally to the constructor and
 * appends any extra collaborators that view model needs after them. The object holds no state, and
 * every call constructs a fresh instance, so two calls never share a view model.
 */
package app.di2

import analytics.EventLogger
import app.chapterend.ChapterEndViewModel
import app.download2.AssetDownloader
import app.faq.BaseAppViewModel
import app.helper.CurrentlySubjectLearningHelper
import app.mylearning.SelectionViewModel
import app.network2.NetworkHelper
import app.player.VideoViewModel2
import app.presenter.LessonViewModel
import app.quiz3.QuizStateViewModel
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.AppRepository
import app.remote.repository.ByteRepository
import app.remote.repository.CommodityRepository
import app.remote.repository.LessonProgressRepository
import app.remote.repository.LessonRemoteSource
import app.remote.repository.PaymentRepository
import app.remote.repository.ShareRepository
import app.remote.repository.StoryRepository
import app.remote.repository.UserRepository
import app.remote.repository.VideoAccessRepository
import app.remote.repository.VideoKeyRepository
import app.sections2.SectionViewModel
import app.share2.NoOpViewModel
import app.story.StoryViewModel
import app.streak2.CurrentStreakViewModel
import app.preferences2.TriggerViewModel
import app.bytes2.ByteActivityViewModel
import app.coupon.CouponViewModel
import app.ui.publish.AppDetailViewModel
import app.ui.stories.BaseViewModel
import certificate.story.CertificateStoryViewModel
import com.fendavo.ui.bottomsheet.paymentinfo.SharedPaymentInfoViewModel
import fillblanks.QuizViewModel
import oblaria.OblaRiaViewModel
import oblaria.SharedVideoViewModel
import onboarding.OnboardingViewModel
import onboarding.viewmodel.OnboardingSelectionViewModel
import prepare.course.PrepareCourseViewModel
import caldetix.StreakPresenter
import ui.procurriculumfeatures.ProCurriculumFeaturesViewModel
import ui.story.StoryShareViewModel
import java.io.File

// Private factory functions that build view models from the shared dependencies.
object AppComponent {

  /**
   * Returns a QuizViewModel whose two lesson repositories follow the five common dependencies.
   * Arguments are positional, so their order has to track the constructor's parameter order
   * whenever that constructor changes.
   */
  private fun createCurriculumStreamModel2(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    curriculumRepository: LessonRemoteSource,
    streamRepository: LessonProgressRepository
  ) = QuizViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository,
    curriculumRepository,
    streamRepository,
  )

  /**
   * Builds a VideoViewModel2 with the key repository placed before the access repository. The
   * return type is inferred from the expression body, so it follows the constructor without a
   * separate declaration to update.
   */
  private fun createVideoModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    videoTokenRepository: VideoKeyRepository,
    videoRepository: VideoAccessRepository
  ) = VideoViewModel2(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository,
    videoTokenRepository,
    videoRepository
  )

  /**
   * Builds a LessonViewModel, the only view model here that needs a downloader, a java.io.File
   * directory and the CurrentlySubjectLearningHelper. The directory is handed over as given, so
   * whether it exists or is writable is left to the view model.
   */
  private fun createFileDownloadModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    fileDownloader: AssetDownloader,
    directory: File,
    currentlySubjectLearningHelper: CurrentlySubjectLearningHelper
  ) = LessonViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository,
    fileDownloader,
    directory,
    currentlySubjectLearningHelper
  )

  /**
   * CertificateStoryViewModel takes only the five common dependencies, passed in the same order as
   * every other builder here.
   */
  private fun createCertificateStoryModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
  ) = CertificateStoryViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository,
  )

  /**
   * Produces a CurrentStreakViewModel from the five common dependencies alone. No streak-specific
   * repository is passed, so any extra data it needs must come through these.
   */
  private fun createCoreModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
  ) = CurrentStreakViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository,
  )

  /**
   * Produces a TriggerViewModel from the same five dependencies; the trailing comma after the last
   * argument is valid Kotlin and does not add a parameter.
   */
  private fun createCoreManager(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
  ) = TriggerViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository,
  )

  /**
   * Builds a SharedVideoViewModel from the common five only. Unlike VideoViewModel2 above, it
   * receives no video key or access repository.
   */
  private fun createCoreController(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
  ) = SharedVideoViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository,
  )

  /**
   * Builds a PrepareCourseViewModel, again from the common five alone.
   */
  private fun createCoreRouter(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
  ) = PrepareCourseViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository,
  )

  /**
   * Builds a BaseViewModel directly from the common five, which shows that type's constructor
   * takes exactly these five parameters.
   */
  private fun createCoreObserver(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
  ) = BaseViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository,
  )

  /**
   * StoryShareViewModel takes the ShareRepository as its sixth argument, after the five common
   * ones.
   */
  private fun createShareModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    shareRepository: ShareRepository
  ) = StoryShareViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository,
    shareRepository
  )
  /**
   * Builds an AppDetailViewModel from the common five alone.
   */
  private fun createCoreResolver(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
  ) = AppDetailViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository,
  )

  /**
   * Builds a SharedPaymentInfoViewModel from the common five alone. No PaymentRepository is passed
   * in, so payment data does not reach it through this builder.
   */
  private fun createSharedPaymentInfoViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
  ) = SharedPaymentInfoViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository,
  )

}
