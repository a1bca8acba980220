/*
 * Assembles screen view models from five common dependencies: the network helper, event logger,
 * user repository, app config and metrics repository. Some models also take extra repositories,
 * which come after those five. The companion functions call constructors directly and never use
 * the fragment, so each call yields a new instance that nothing here stores or keeps across
 * configuration changes. The one instance member goes through ViewModelProvider with the fragment
 * as owner instead, so its model is created once per fragment store and then reused. Arguments are
 * passed by position throughout, so their order must follow each constructor's parameter order.
 */
package app.di2

import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.AppRepository
import app.remote.repository.BadgeRepository
import app.remote.repository.CommodityRepository
import app.remote.repository.CompetitionRepository
import app.remote.repository.CurrentDateRepository
import app.remote.repository.LessonProgressRepository
import app.remote.repository.LessonRemoteSource
import app.remote.repository.LocalFilesRepository
import app.remote.repository.PageFetcher
import app.remote.repository.PaymentRepository
import app.remote.repository.TelreniaRepository
import app.remote.repository.ReferralRepository
import app.remote.repository.ShareRepository
import app.remote.repository.StoryRepository
import app.remote.repository.StreakRepository
import app.remote.repository.StreamRepository
import app.remote.repository.UserRepository
import app.remote.repository.UserRepository2
import app.remote.repository.VideoAccessRepository
import app.state.TypedViewModelFactory
import app.network2.NetworkHelper
import analytics.EventLogger
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.profileframe.ProfileFrameViewModel
import app.viewmodel4.LoadingViewModel
import app.zenlalia.ZenlaLiaViewModel
import app.lesson.html.LessonProgressViewModel
import app.flags.FlagViewModel
import video.VideoAccessViewModel
import app.streak3.StreakViewModel
import app.profile3.CreateProfileViewModel
import badge.BadgeViewModel
import app.ui.language.LanguageViewModel
import app.home2.HomeViewModel
import question.QuestionViewModel
import selvino.ConfirmDialogViewModel
import app.video.quality.VideoQualityViewModel
import app.imagepicker.SharedImagePickerViewModel
import app.quiz.QuizViewModel2
import app.reward.dialog.TickViewModel
import app.video.VideoSpeedViewModel
import app.velmevo.VelmeVoViewModel
import ui.imagestory.ImageStoryViewModel
import app.rewards.ui.RewardCommodityAdapter
import app.learning2.LearningViewModel
import app.bottomsheet.InfoViewModel
import java.io.File
import java.util.ArrayList

// Builds view models and helpers for the app's screens from the shared repositories and the
// fragment's lifecycle.
class AppComponent internal constructor(private val fragment: Fragment) {
    /**
     * Holds the factory functions that need no fragment. They can be called without an
     * AppComponent instance and share no state between calls.
     */
    companion object {
            
        
        /**
         * Returns a fresh LearningViewModel built from only the five common dependencies,
         * forwarded unchanged and in the order they arrive.
         */
        internal fun createTrackerBoundModel(networkHelper: NetworkHelper,
                                               tracker: EventLogger,
                                               userRepository: UserRepository,
                                               remoteConfigRepository: AppConfig,
                                               appMetricRepository: AppMetricsRepository,
                                                                        ): LearningViewModel {
            // Kotlin allows the trailing comma after appMetricRepository and it adds no argument,
            // so the constructor receives exactly five values.
            return LearningViewModel(networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository,
                    )
        }

        
        /**
         * Builds a LessonProgressViewModel from the five common dependencies, then the
         * LessonRemoteSource named curriculumRepository and the LessonProgressRepository named
         * streamRepository, in that order.
         */
        internal fun createCurriculumStreamModel3(networkHelper: NetworkHelper,
                                               tracker: EventLogger,
                                               userRepository: UserRepository,
                                               remoteConfigRepository: AppConfig,
                                               appMetricRepository: AppMetricsRepository,
                                                curriculumRepository: LessonRemoteSource,
    streamRepository: LessonProgressRepository): LessonProgressViewModel {
            // This is a positional call with no named arguments to tie values to parameters, so if
            // LessonProgressViewModel's parameters are reordered, this list must change to match.
            return LessonProgressViewModel(networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository,
                curriculumRepository,
    streamRepository)
        }

        
        /**
         * Returns a BadgeViewModel made from only the five common dependencies; no BadgeRepository
         * is passed in.
         */
        internal fun createNetworkModel(networkHelper: NetworkHelper,
                                               tracker: EventLogger,
                                               userRepository: UserRepository,
                                               remoteConfigRepository: AppConfig,
                                               appMetricRepository: AppMetricsRepository,
                                                                        ): BadgeViewModel {
            // Each call creates a new instance, and nothing here caches it, so callers that need
            // one shared badge model must keep the result themselves.
            return BadgeViewModel(networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository,
                    )
        }

        
        /**
         * This is the widest factory: the five common dependencies plus fourteen repositories,
         * nineteen arguments in all. Note that homeRepository holds a StreamRepository while
         * streamRepository holds a LessonProgressRepository, so match parameters by type rather
         * than by name when editing.
         */
        internal fun createFullHomeModel(networkHelper: NetworkHelper,
                                               tracker: EventLogger,
                                               userRepository: UserRepository,
                                               remoteConfigRepository: AppConfig,
                                               appMetricRepository: AppMetricsRepository,
                                                homeRepository: StreamRepository,
    streakRepository: StreakRepository,
    badgeRepository: BadgeRepository,
    referralRepository: ReferralRepository,
    storyRepository: StoryRepository,
    curriculumRepository: LessonRemoteSource,
    quizChallengeRepository: TelreniaRepository,
    streamRepository: LessonProgressRepository,
    commodityRepository: CommodityRepository,
    dateTimeRepository: CurrentDateRepository,
    competitionRepository: CompetitionRepository,
    appStoreRepository: AppRepository,
    orderRepository: PaymentRepository,
    appPageRepository: PageFetcher
    ): HomeViewModel {
            // Arguments pass through in exactly the order received. createHomeModel calls this
            // method with its own nineteen parameters in the same sequence, so any change to this
            // parameter list must be mirrored there.
            return HomeViewModel(networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository,
                homeRepository,
    streakRepository,
    badgeRepository,
    referralRepository,
    storyRepository,
    curriculumRepository,
    quizChallengeRepository,
    streamRepository,
    commodityRepository,
    dateTimeRepository,
    competitionRepository,
    appStoreRepository,
    orderRepository,
    appPageRepository)
        }

        
        /**
         * Returns a QuestionViewModel built from only the five common dependencies; no order,
         * payment or commodity repository is passed, whatever the method name suggests.
         */
        internal fun createCommerceModel(networkHelper: NetworkHelper,
                                               tracker: EventLogger,
                                               userRepository: UserRepository,
                                               remoteConfigRepository: AppConfig,
                                               appMetricRepository: AppMetricsRepository,
                                                                        ): QuestionViewModel {
            // Like the other five-argument factories, this forwards its parameters one to one,
            // with no checks or defaults.
            return QuestionViewModel(networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository,
                    )
        }

        
        /**
         * Public entry point for building a HomeViewModel. createFullHomeModel is internal and so
         * visible only inside its module, which means callers elsewhere reach the same
         * construction through this function.
         */
        fun createHomeModel(networkHelper: NetworkHelper,
                                               tracker: EventLogger,
                                               userRepository: UserRepository,
                                               remoteConfigRepository: AppConfig,
                                               appMetricRepository: AppMetricsRepository,
                                                homeRepository: StreamRepository,
    streakRepository: StreakRepository,
    badgeRepository: BadgeRepository,
    referralRepository: ReferralRepository,
    storyRepository: StoryRepository,
    curriculumRepository: LessonRemoteSource,
    quizChallengeRepository: TelreniaRepository,
    streamRepository: LessonProgressRepository,
    commodityRepository: CommodityRepository,
    dateTimeRepository: CurrentDateRepository,
    competitionRepository: CompetitionRepository,
    appStoreRepository: AppRepository,
    orderRepository: PaymentRepository,
    appPageRepository: PageFetcher
    ): HomeViewModel {
            // This is a pure pass-through that returns whatever createFullHomeModel returns: a new
            // HomeViewModel on every call, built from the same nineteen values in the same order.
            return createFullHomeModel(networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository,
                homeRepository,
    streakRepository,
    badgeRepository,
    referralRepository,
    storyRepository,
    curriculumRepository,
    quizChallengeRepository,
    streamRepository,
    commodityRepository,
    dateTimeRepository,
    competitionRepository,
    appStoreRepository,
    orderRepository,
    appPageRepository)
        }

        
    }
    /**
     * Returns the VelmeVoViewModel held in this fragment's ViewModelStore. ViewModelProvider
     * calls the factory only when nothing is stored under the VelmeVoViewModel key. On later
     * calls, including after a configuration change, the dependencies passed here go unused and
     * the earlier instance is returned.
     */
    fun provideCurriculumViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
curriculumRepository: LessonRemoteSource,
    streamRepository: LessonProgressRepository
    ): VelmeVoViewModel = ViewModelProvider(
        fragment,
        TypedViewModelFactory(VelmeVoViewModel::class
        ) {
            // Reached only on the first request for this fragment's store. The result is then kept
            // and handed back for every later lookup with VelmeVoViewModel::class.java.
            createCurriculumStreamViewModel(networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository,
            curriculumRepository,
            streamRepository)
        }
    )[
        VelmeVoViewModel::class.java,
    ]


}
