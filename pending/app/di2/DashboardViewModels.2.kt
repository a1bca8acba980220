/*
 * Builds view models by passing one shared set of dependencies into each constructor: a network
 * helper, an event logger, a user repository, app config and a metrics repository. Seven factories
 * take only that base set. The rest add lesson, progress, payment or streak sources, and the
 * cohort factory also inserts a second user repository right after the first. No state is held
 * between calls: each factory is a single constructor call, so every invocation returns a fresh
 * instance, and any reuse or scoping is left to the caller.
 */
package app.di2

import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.LessonProgressRepository
import app.remote.repository.LessonRemoteSource
import app.remote.repository.PaymentRepository
import app.remote.repository.ShareRepository
import app.remote.repository.StreakRepository
import app.remote.repository.UserRepository
import app.remote.repository.UserRepository2
import certificate.course.CertificatesViewModel
import app.cohort.CohortViewModel
import ui.coursesection.CourseSectionViewModel
import app.curriculumstream.CurriculumStreamViewModel
import app.alertdialog.AlertDialogViewModel
import app.alertdialog.DualStoreViewModel
import image.viewmodel.ImageViewModel
import app.jumble.viewmodel.JumbleViewModel
import app.lessonprogress.LessonProgressViewModel
import app.lessonstream.LessonStreamViewModel
import app.likes.LikesViewModel
import app.network2.NetworkHelper
import app.ui.newfeature.NewFeatureViewModel
import noconnectivity.NoConnectivityViewModel
import app.onboarding.OnboardingQuestionsBoxViewModel
import app.rewind.RewindViewModel
import rewind.outro.RewindOutroViewModel
import app.rewindsummary.RewindSummaryViewModel
import app.share.ShareViewModel
import app.midevel.ShareRankViewModel
import app.quiz4.StartupViewModel
import app.feature.tickdetail.TickDetailViewModel
import app.userstory.UserStoryViewModel
import app.player.VideoViewModel
import app.viewmodel3.CohortSelectionViewModel
import analytics.EventLogger
import quiz.QuizViewModel
import ui.imagestory.ImageStoryViewModel

// Factory functions that build view models from the shared network helper, tracker and repositories.
object DashboardViewModels {

    /**
     * Builds a LikesViewModel from the five base dependencies alone. The arguments are passed
     * positionally in the same order as the parameters, so this list must match the constructor's
     * parameter order.
     */
    private fun createServiceCore(networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository) =
        LikesViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository)

    /**
     * Returns a LessonProgressViewModel, with the lesson source and then the progress repository
     * following the five base arguments.
     */
    private fun createCurriculumStreamHandler(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        curriculumRepository: LessonRemoteSource,
        streamRepository: LessonProgressRepository,
    ) = LessonProgressViewModel(
        networkHelper,
        tracker,
        userRepository,
        remoteConfigRepository,
        appMetricRepository,
        curriculumRepository,
        streamRepository
    )

    /**
     * Follows the same five-argument pattern as createServiceCore, producing a QuizViewModel.
     */
    private fun createBaseRegistry(networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository) =
        QuizViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository)

    /**
     * Produces a RewindOutroViewModel from the base set only.
     */
    private fun createBaseTracker(networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository) =
        RewindOutroViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository)

    /**
     * Takes the same parameter list as createCurriculumStreamHandler but returns a
     * LessonStreamViewModel, so the two factories share inputs yet yield separate, unrelated
     * instances.
     */
    private fun createCurriculumStreamModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        curriculumRepository: LessonRemoteSource,
        streamRepository: LessonProgressRepository,
    ) = LessonStreamViewModel(
        networkHelper,
        tracker,
        userRepository,
        remoteConfigRepository,
        appMetricRepository,
        curriculumRepository,
        streamRepository
    )

    /**
     * Produces a RewindSummaryViewModel from the base set only.
     */
    private fun createBaseGateway(networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository) =
        RewindSummaryViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository)

    /**
     * Produces a CertificatesViewModel from the base set only.
     */
    private fun createBaseSyncer(networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository) =
        CertificatesViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository)

    /**
     * Produces an ImageViewModel from the base set only.
     */
    private fun createBaseMonitor(networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository) =
        ImageViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository)

    /**
     * Uses the lesson source like the stream factories, but pairs it with the payment repository
     * instead of the progress repository, and passes it last to CourseSectionViewModel.
     */
    private fun createCurriculumOrderHandler(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        curriculumRepository: LessonRemoteSource,
        orderRepository: PaymentRepository,
    ) = CourseSectionViewModel(
        networkHelper,
        tracker,
        userRepository,
        remoteConfigRepository,
        appMetricRepository,
        curriculumRepository,
        orderRepository
    )

    /**
     * Produces a RewindViewModel from the base set only.
     */
    private fun createBaseScheduler(networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository) =
        RewindViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository)

    /**
     * Breaks the base order: the second user repository sits between the first user repository and
     * app config, and the streak repository comes last. A change to CohortViewModel's parameter
     * order must be mirrored here, because the arguments are positional.
     */
    private fun createProfileStreakHandler(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        profileRepository: UserRepository2,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        streakRepository: StreakRepository,
    ) = CohortViewModel(
        networkHelper,
        tracker,
        userRepository,
        profileRepository,
        remoteConfigRepository,
        appMetricRepository,
        streakRepository
    )

    /**
     * Is the third factory with the lesson-source and progress-repository signature, this time
     * returning a CurriculumStreamViewModel.
     */
    private fun createCurriculumStreamProcessor(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        curriculumRepository: LessonRemoteSource,
        streamRepository: LessonProgressRepository,
    ) = CurriculumStreamViewModel(
        networkHelper,
        tracker,
        userRepository,
        remoteConfigRepository,
        appMetricRepository,
        curriculumRepository,
        streamRepository
    )

}
