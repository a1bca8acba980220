package app.di2

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import app.alertdialog.AlertDialogViewModel
import app.alertdialog.DualStoreViewModel
import app.certificates.CertificateAdapter
import app.feature.tickdetail.TickDetailViewModel
import app.jumble.viewmodel.JumbleViewModel
import app.lessonorder.LessonOrderViewModel
import app.lessonprogress.LessonProgressViewModel
import app.lessons.LessonViewModel
import app.lessonstream.LessonStreamViewModel
import app.network2.NetworkHelper
import app.onboarding2.OnboardingAdapter
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.LessonProgressRepository
import app.remote.repository.LessonRemoteSource
import app.remote.repository.PaymentRepository
import app.remote.repository.ShareRepository
import app.remote.repository.UserRepository
import app.rewind.likes.LikesViewModel
import app.rewind.summary.RewindSummaryViewModel
import app.rewind3.DownloadViewModel
import app.share.ShareViewModel
import app.state.TypedViewModelFactory
import app.ui.list.ContentAdapter
import app.ui.newfeature.NewFeatureViewModel
import app.userstory.UserStoryViewModel
import app.viewmodel3.CohortSelectionViewModel
import analytics.EventLogger
import certificate.course.CertificatesViewModel
import coupon.CouponAdapter
import image.viewmodel.ImageViewModel
import noconnectivity.NoConnectivityViewModel
import quiz.QuizViewModel
import rewind.outro.RewindOutroViewModel
import story.ImageStoryViewModel
import ui.coursesection.CourseSectionViewModel

// This file holds part of the class DashboardViewModels: the functions that create the view
// models and adapters, scoped to the fragment or to its activity.
// Members used here, declared in other parts:
//   private fun createServiceCore(networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository): LikesViewModel
//   private fun createBaseRegistry(networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository): QuizViewModel
//   private fun createBaseTracker(networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository): RewindOutroViewModel
//   private fun createBaseProvider(networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository): CohortSelectionViewModel
//   private fun createBaseGateway(networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository): RewindSummaryViewModel
//   private fun createBaseController(networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository): TickDetailViewModel
//   private fun createBaseSyncer(networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository): CertificatesViewModel
//   private fun createBaseLoader(networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository): DualStoreViewModel
//   private fun createBaseCache(networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository): NewFeatureViewModel
//   private fun createBaseMonitor(networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository): ImageViewModel
//   private fun createBaseDispatcher(networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository): UserStoryViewModel
//   private fun createBaseCoordinator(networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository): AlertDialogViewModel
//   private fun createShareHandler(networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository, shareRepository: ShareRepository): ImageStoryViewModel
//   private fun createCurriculumStreamHelper(networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository, curriculumRepository: LessonRemoteSource, streamRepository: LessonProgressRepository)
//   private fun createCurriculumStreamHandler(networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository, curriculumRepository: LessonRemoteSource, streamRepository: LessonProgressRepository)
//   private fun createCurriculumStreamModel(networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository, curriculumRepository: LessonRemoteSource, streamRepository: LessonProgressRepository)
//   private fun createCurriculumOrderHandler(networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository, curriculumRepository: LessonRemoteSource, orderRepository: PaymentRepository)
//   private fun createBaseObserver(networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository)
//   private fun createBaseScheduler(networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository)
//   private fun createBaseBuilder(networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository)
//   private fun createShareManager(networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository, shareRepository: ShareRepository)
class DashboardViewModels(private val fragment: Fragment) {

    /**
     * Fragment-scoped: the instance survives configuration changes and is cleared only when the
     * fragment is finished for good. The factory lambda runs only when the fragment's store holds
     * no LessonViewModel yet, so on later calls these arguments are ignored.
     */
    fun provideLessonViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        curriculumRepository: LessonRemoteSource,
        streamRepository: LessonProgressRepository,
    ): LessonViewModel {
        // get() is the reified extension, so the store key comes from the class named by the
        // return type. A second call on the same fragment returns the same object without invoking
        // the factory.
        return ViewModelProvider(
            fragment,
            TypedViewModelFactory(LessonViewModel::class) {
                // This runs lazily inside ViewModelProvider, not when provideLessonViewModel is
                // entered.
                createCurriculumStreamHelper(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository,
                    curriculumRepository,
                    streamRepository,
                )
            },
        ).get()
    }

    /**
     * Fragment-scoped. createServiceCore runs at most once per fragment store, on the first
     * request, and later calls get that instance back.
     */
    fun provideUserViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
    ): LikesViewModel {
        return ViewModelProvider(
            fragment,
            TypedViewModelFactory(LikesViewModel::class) {
                createServiceCore(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository,
                )
            },
        ).get()
    }

    /**
     * This adapter is not cached: every call builds a new adapter with its own empty click list.
     * Listeners added to one instance never reach another. It is bound to fragment.lifecycle,
     * which follows the fragment itself rather than its view.
     */
    fun createLifecycleHolder2(): ContentAdapter {
        return ContentAdapter(
            lifecycle = fragment.lifecycle,
            onClick = ArrayList(),
        )
    }

    /**
     * Fragment-scoped. createCurriculumStreamHandler runs only if no LessonProgressViewModel is
     * stored yet for this fragment.
     */
    fun provideLessonProgressViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        curriculumRepository: LessonRemoteSource,
        streamRepository: LessonProgressRepository,
    ): LessonProgressViewModel {
        return ViewModelProvider(
            fragment,
            TypedViewModelFactory(LessonProgressViewModel::class) {
                createCurriculumStreamHandler(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository,
                    curriculumRepository,
                    streamRepository,
                )
            },
        ).get()
    }

    /**
     * Fragment-scoped. createBaseRegistry runs only on the first request for QuizViewModel in this
     * fragment.
     */
    fun provideRoutineViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
    ): QuizViewModel {
        return ViewModelProvider(
            fragment,
            TypedViewModelFactory(QuizViewModel::class) {
                createBaseRegistry(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository,
                )
            },
        ).get()
    }

    /**
     * Fragment-scoped. createBaseTracker runs only on the first request for RewindOutroViewModel
     * in this fragment.
     */
    fun provideProgressViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
    ): RewindOutroViewModel {
        return ViewModelProvider(
            fragment,
            TypedViewModelFactory(RewindOutroViewModel::class) {
                createBaseTracker(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository,
                )
            },
        ).get()
    }

    /**
     * Fragment-scoped. createCurriculumStreamModel runs only if no LessonStreamViewModel is stored
     * yet for this fragment.
     */
    fun provideLessonStreamViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        curriculumRepository: LessonRemoteSource,
        streamRepository: LessonProgressRepository,
    ): LessonStreamViewModel {
        return ViewModelProvider(
            fragment,
            TypedViewModelFactory(LessonStreamViewModel::class) {
                createCurriculumStreamModel(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository,
                    curriculumRepository,
                    streamRepository,
                )
            },
        ).get()
    }

    /**
     * Same as createLifecycleHolder2: a fresh CouponAdapter and a fresh empty click list on each
     * call, tied to fragment.lifecycle.
     */
    fun createAdapterHolder(): CouponAdapter {
        return CouponAdapter(
            lifecycle = fragment.lifecycle,
            onClick = ArrayList(),
        )
    }

    fun provideSharedActivityViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
    ): CohortSelectionViewModel {
        // Activity scope: requireActivity() throws IllegalStateException when the fragment is not
        // attached, so call this only while it is. The instance is shared by every fragment of
        // that activity asking for CohortSelectionViewModel, and only the first caller's arguments
        // reach createBaseProvider.
        return ViewModelProvider(
            fragment.requireActivity(),
            TypedViewModelFactory(CohortSelectionViewModel::class) {
                createBaseProvider(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository,
                )
            },
        ).get()
    }

    /**
     * Fragment-scoped. createBaseGateway runs only on the first request for RewindSummaryViewModel
     * in this fragment.
     */
    fun provideSettingsViewModel2(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
    ): RewindSummaryViewModel {
        return ViewModelProvider(
            fragment,
            TypedViewModelFactory(RewindSummaryViewModel::class) {
                createBaseGateway(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository,
                )
            },
        ).get()
    }

    /**
     * Fragment-scoped. createBaseController runs only on the first request for TickDetailViewModel
     * in this fragment.
     */
    fun provideProfileViewModel2(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
    ): TickDetailViewModel {
        return ViewModelProvider(
            fragment,
            TypedViewModelFactory(TickDetailViewModel::class) {
                createBaseController(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository,
                )
            },
        ).get()
    }

    /**
     * Fragment-scoped, unlike provideSharedHomeViewModel. Each fragment gets its own
     * CertificatesViewModel from createBaseSyncer.
     */
    fun provideHomeViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
    ): CertificatesViewModel {
        return ViewModelProvider(
            fragment,
            TypedViewModelFactory(CertificatesViewModel::class) {
                createBaseSyncer(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository,
                )
            },
        ).get()
    }

    fun provideSharedHomeViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
    ): DualStoreViewModel {
        // Activity-scoped like the CohortSelectionViewModel provider. requireActivity() throws if
        // the fragment is detached, and all fragments of the activity share one DualStoreViewModel
        // built from the first caller's arguments.
        return ViewModelProvider(
            fragment.requireActivity(),
            TypedViewModelFactory(DualStoreViewModel::class) {
                createBaseLoader(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository,
                )
            },
        ).get()
    }

    /**
     * Fragment-scoped. createBaseCache runs only on the first request for NewFeatureViewModel in
     * this fragment.
     */
    fun provideSearchViewModel2(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
    ): NewFeatureViewModel {
        return ViewModelProvider(
            fragment,
            TypedViewModelFactory(NewFeatureViewModel::class) {
                createBaseCache(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository,
                )
            },
        ).get()
    }

    /**
     * Fragment-scoped. createBaseMonitor runs only on the first request for ImageViewModel in this
     * fragment.
     */
    fun provideNotificationViewModel2(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
    ): ImageViewModel {
        return ViewModelProvider(
            fragment,
            TypedViewModelFactory(ImageViewModel::class) {
                createBaseMonitor(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository,
                )
            },
        ).get()
    }

    /**
     * Fragment-scoped. createBaseDispatcher runs only on the first request for UserStoryViewModel
     * in this fragment.
     */
    fun provideSubscriptionViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
    ): UserStoryViewModel {
        return ViewModelProvider(
            fragment,
            TypedViewModelFactory(UserStoryViewModel::class) {
                createBaseDispatcher(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository,
                )
            },
        ).get()
    }

    /**
     * Fragment-scoped. This is the only provider taking a PaymentRepository, and that repository
     * is used only if createCurriculumOrderHandler actually runs, on the first request.
     */
    fun provideLessonOrderViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        curriculumRepository: LessonRemoteSource,
        orderRepository: PaymentRepository,
    ): LessonOrderViewModel {
        return ViewModelProvider(
            fragment,
            TypedViewModelFactory(LessonOrderViewModel::class) {
                createCurriculumOrderHandler(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository,
                    curriculumRepository,
                    orderRepository,
                )
            },
        ).get()
    }

    /**
     * Fragment-scoped, unlike provideSharedCourseViewModel. createBaseCoordinator runs once per
     * fragment store.
     */
    fun provideCourseViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
    ): AlertDialogViewModel {
        return ViewModelProvider(
            fragment,
            TypedViewModelFactory(AlertDialogViewModel::class) {
                createBaseCoordinator(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository,
                )
            },
        ).get()
    }

    fun provideSharedCourseViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
    ): NoConnectivityViewModel {
        // Activity-scoped like the CohortSelectionViewModel provider. It throws when the fragment
        // is detached, and one NoConnectivityViewModel serves every fragment of the activity.
        return ViewModelProvider(
            fragment.requireActivity(),
            TypedViewModelFactory(NoConnectivityViewModel::class) {
                createBaseObserver(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository,
                )
            },
        ).get()
    }

    /**
     * Fragment-scoped. createBaseScheduler runs only on the first request for DownloadViewModel in
     * this fragment.
     */
    fun provideDownloadViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
    ): DownloadViewModel {
        return ViewModelProvider(
            fragment,
            TypedViewModelFactory(DownloadViewModel::class) {
                createBaseScheduler(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository,
                )
            },
        ).get()
    }

    /**
     * Fragment-scoped. createBaseBuilder runs only on the first request for JumbleViewModel in
     * this fragment.
     */
    fun provideShareViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
    ): JumbleViewModel {
        return ViewModelProvider(
            fragment,
            TypedViewModelFactory(JumbleViewModel::class) {
                createBaseBuilder(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository,
                )
            },
        ).get()
    }

    /**
     * Fragment-scoped. shareRepository is used only if createShareHandler runs, which happens once
     * per fragment store.
     */
    fun provideImageStoryViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        shareRepository: ShareRepository,
    ): ImageStoryViewModel {
        return ViewModelProvider(
            fragment,
            TypedViewModelFactory(ImageStoryViewModel::class) {
                createShareHandler(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository,
                    shareRepository,
                )
            },
        ).get()
    }

    /**
     * A fresh CertificateAdapter per call with its own empty click list, tied to
     * fragment.lifecycle.
     */
    fun createRecyclerHolder(): CertificateAdapter {
        return CertificateAdapter(
            lifecycle = fragment.lifecycle,
            onClick = ArrayList(),
        )
    }

    /**
     * A fresh OnboardingAdapter per call with its own empty click list, tied to
     * fragment.lifecycle.
     */
    fun createPlayerHolder(): OnboardingAdapter {
        return OnboardingAdapter(
            lifecycle = fragment.lifecycle,
            onClick = ArrayList(),
        )
    }

    /**
     * The parameter order here differs from every other provider: appMetricRepository comes before
     * remoteConfigRepository. The call below passes them to createShareManager in its own declared
     * order. The two types differ, so a positional mix-up at a call site fails to compile.
     */
    fun provideStoreViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        appMetricRepository: AppMetricsRepository,
        remoteConfigRepository: AppConfig,
        shareRepository: ShareRepository,
    ): ShareViewModel {
        // Fragment-scoped. createShareManager runs only on the first request for ShareViewModel in
        // this fragment.
        return ViewModelProvider(
            fragment,
            TypedViewModelFactory(ShareViewModel::class) {
                createShareManager(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository,
                    shareRepository,
                )
            },
        ).get()
    }
}
