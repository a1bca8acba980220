package app.di2

import analytics.EventLogger
import app.choice.ChoiceListAdapter
import app.chapterend.ChapterEndViewModel
import app.zenlalia.ZenlaLiaViewModel
import app.coupon.CouponViewModel
import app.faq.BaseAppViewModel
import app.faq2.FaqAdapter
import app.imagecarousel.ImageListAdapter
import app.learning2.LearningViewModel
import app.mylearning.SelectionViewModel
import app.network2.NetworkHelper
import app.profileframe.ProfileFrameViewModel
import app.quiz3.QuizStateViewModel
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.CommodityRepository
import app.remote.repository.LessonProgressRepository
import app.remote.repository.LessonRemoteSource
import app.remote.repository.PaymentRepository
import app.remote.repository.StoryRepository
import app.remote.repository.UserRepository
import app.state.TypedViewModelFactory
import app.story.StoryViewModel
import app.bottomsheet.InfoViewModel
import app.stories.BaseViewModel
import app.ui.publish.AppDetailViewModel
import app.viewmodel4.LoadingViewModel
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import certificate.story.CertificateStoryViewModel
import com.fendavo.ui.bottomsheet.paymentinfo.SharedPaymentInfoViewModel
import fillblanks.QuizViewModel
import oblaria.OblaRiaViewModel
import prepare.course.PrepareCourseViewModel
import caldetix.StreakPresenter
import ui.procurriculumfeatures.ProCurriculumFeaturesViewModel

// This excerpt of AppComponent holds the part that builds view models, buffers and
// other objects for a fragment. The members it calls, declared elsewhere in the class, are:
//   private fun createOrderModel(networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository, orderRepository: PaymentRepository): CouponViewModel
//   private fun createCoreTracker(networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository): OblaRiaViewModel
//   private fun createSharedPaymentInfoViewModel(networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository): SharedPaymentInfoViewModel
//   private fun createCoreResolver(networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository): AppDetailViewModel
//   private fun createCoreSyncer(networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository): BaseAppViewModel
//   private fun createCoreLoader(networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository): SelectionViewModel
//   private fun createCoreMapper(networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository): StreakPresenter
//   private fun createCoreFactory(networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository): QuizStateViewModel
//   private fun createCoreBuilder(networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository): CertificateStoryViewModel
//   private fun createCoreRouter(networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository): PrepareCourseViewModel
//   private fun createStoryModel(networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository, storyRepository: StoryRepository): StoryViewModel
//   private fun createCoreDispatcher(networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository): ChapterEndViewModel
//   private fun createCommodityModel(networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository, commodityRepository: CommodityRepository): ProCurriculumFeaturesViewModel
//   private fun createCoreObserver(networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository): BaseViewModel
//   private fun createTrackerBoundModel(networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository): LearningViewModel
//   private fun createRemoteConfigModel(networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository): InfoViewModel
//   private fun createAppMetricModel(networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository): ProfileFrameViewModel
//   private fun createCurriculumStreamModel2(networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository, curriculumRepository: LessonRemoteSource, streamRepository: LessonProgressRepository): QuizViewModel
//   private fun createUserModel(networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository): LoadingViewModel
//   private fun createSocialModel(networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository): ZenlaLiaViewModel
class AppComponent(
    private val fragment: Fragment
) {

    /**
     * Each call builds a new adapter that starts with an empty list and is bound to the fragment's
     * lifecycle. Nothing is cached here, so two calls give two separate adapters.
     */
    fun createLifecycleBuffer2(): FaqAdapter {
        return FaqAdapter(fragment.lifecycle, mutableListOf())
    }

    /**
     * This model is scoped to the activity, so every fragment of that activity that calls this
     * gets the same SharedPaymentInfoViewModel. Its state outlives this fragment and lasts as long
     * as the activity's store.
     */
    fun getSharedPaymentInfoViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): SharedPaymentInfoViewModel {
        // Whichever fragment calls first supplies the repositories and helpers. Arguments from
        // later callers in the same activity are ignored.
        val factory = TypedViewModelFactory(
            modelClass = SharedPaymentInfoViewModel::class
        ) {
            createSharedPaymentInfoViewModel(
                networkHelper, tracker, userRepository, remoteConfigRepository,
                appMetricRepository
            )
        }
        // requireActivity() throws IllegalStateException when the fragment has no host activity,
        // so call this only while the fragment is attached.
        return ViewModelProvider(fragment.requireActivity(), factory).get(
            SharedPaymentInfoViewModel::class.java
        )
    }

    /**
     * This model is scoped to the fragment. Its arguments count only on the first call for this
     * fragment, as in createOrderViewModel.
     */
    fun createSessionViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): AppDetailViewModel {
        val factory = TypedViewModelFactory(
            modelClass = AppDetailViewModel::class
        ) {
            createCoreResolver(
                networkHelper, tracker, userRepository, remoteConfigRepository,
                appMetricRepository
            )
        }
        return ViewModelProvider(fragment, factory).get(AppDetailViewModel::class.java)
    }

    /**
     * This model is scoped to the fragment. createCoreBuilder runs once per fragment store.
     */
    fun createCourseViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): CertificateStoryViewModel {
        val factory = TypedViewModelFactory(
            modelClass = CertificateStoryViewModel::class
        ) {
            createCoreBuilder(
                networkHelper,
                tracker,
                userRepository,
                remoteConfigRepository,
                appMetricRepository
            )
        }
        return ViewModelProvider(fragment, factory).get(CertificateStoryViewModel::class.java)
    }

    /**
     * Like createLifecycleBuffer2, this gives a fresh adapter with an empty list on the fragment's
     * lifecycle every time.
     */
    fun createTimedBuffer(): ImageListAdapter {
        return ImageListAdapter(fragment.lifecycle, mutableListOf())
    }

    /**
     * Unlike the other methods, this one declares appMetricRepository before
     * remoteConfigRepository. Callers passing arguments by position must follow this order,
     * because both a mix-up of the two types and a swap of same-typed values would go unnoticed
     * only if the types matched.
     */
    fun createProgressViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        appMetricRepository: AppMetricsRepository,
        remoteConfigRepository: AppConfig
    ): PrepareCourseViewModel {
        val factory = TypedViewModelFactory(
            modelClass = PrepareCourseViewModel::class
        ) {
            // Here the two are passed in createCoreRouter's own order, remoteConfigRepository
            // first. This undoes the swapped declaration above.
            createCoreRouter(
                networkHelper,
                tracker,
                userRepository,
                remoteConfigRepository,
                appMetricRepository
            )
        }
        return ViewModelProvider(fragment, factory).get(PrepareCourseViewModel::class.java)
    }

    /**
     * This returns a new ChoiceListAdapter on each call, starting empty and bound to the
     * fragment's lifecycle.
     */
    fun createFragmentBuffer(): ChoiceListAdapter {
        return ChoiceListAdapter(fragment.lifecycle, mutableListOf())
    }

    /**
     * This model is scoped to the fragment. curriculumRepository and streamRepository reach
     * createCurriculumStreamModel2 only when the QuizViewModel is first created. Passing different
     * repositories later has no effect on the stored instance.
     */
    fun createStreamViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        curriculumRepository: LessonRemoteSource,
        streamRepository: LessonProgressRepository
    ): QuizViewModel {
        val factory = TypedViewModelFactory(
            modelClass = QuizViewModel::class
        ) {
            createCurriculumStreamModel2(
                networkHelper,
                tracker,
                userRepository,
                remoteConfigRepository,
                appMetricRepository,
                curriculumRepository,
                streamRepository
            )
        }
        return ViewModelProvider(fragment, factory).get(QuizViewModel::class.java)
    }

    /**
     * This model is activity-scoped, so one BaseViewModel is shared across the activity's
     * fragments and built from the first caller's arguments.
     */
    fun createActivityCourseViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): BaseViewModel {
        val factory = TypedViewModelFactory(
            modelClass = BaseViewModel::class
        ) {
            createCoreObserver(
                networkHelper, tracker, userRepository, remoteConfigRepository,
                appMetricRepository
            )
        }
        // requireActivity() throws when the fragment is detached.
        return ViewModelProvider(fragment.requireActivity(), factory).get(
            BaseViewModel::class.java
        )
    }

    /**
     * This model is scoped to the fragment and created through createTrackerBoundModel only when
     * absent.
     */
    fun createProfileViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): LearningViewModel {
        val factory = TypedViewModelFactory(
            modelClass = LearningViewModel::class
        ) {
            createTrackerBoundModel(
                networkHelper, tracker, userRepository, remoteConfigRepository,
                appMetricRepository
            )
        }
        return ViewModelProvider(fragment, factory).get(LearningViewModel::class.java)
    }

}
