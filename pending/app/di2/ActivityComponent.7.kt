/*
 * Hands an activity its screen objects. Each view-model method wraps one create function in a
 * TypedViewModelFactory and asks a ViewModelProvider on owner for the instance keyed by the
 * requested class. ViewModelProvider.get looks in the owner's ViewModelStore first and calls the
 * factory only when no instance is stored under that key, so a later call returns the stored
 * object whatever arguments it passes. Every view-model method takes the same five shared
 * collaborators and forwards them first, in the same order: network helper, event logger, user
 * repository, app config, metrics repository. The adapter method stores nothing and builds a new
 * object on each call.
 */
package app.di2

import analytics.EventLogger
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import app.certificate2.CertificateViewModel
import app.helper.CurrentlyLearningHelper
import app.helper.CurrentlySubjectLearningHelper
import app.ide.IdeViewModel
import app.imagepicker.SharedImagePickerViewModel
import app.leaderboard.LeaderboardAdapter
import app.milestones.MilestoneAdapter
import app.network2.NetworkHelper
import app.payment2.PaymentViewModel
import app.preferences2.PreferencesViewModel
import app.presenter.StreamViewModel
import app.purchase.PurchaseViewModel
import app.quiz.QuizViewModel
import app.quiz.QuizViewModel2
import app.quiz.challenge.QuizChallengeViewModel
import app.referral2.ReferralViewModel
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.AuthRepository
import app.remote.repository.CertificateRepository
import app.remote.repository.CommodityRepository
import app.remote.repository.CourseRepository
import app.remote.repository.CurrentDateRepository
import app.remote.repository.LessonProgressRepository
import app.remote.repository.LessonRemoteSource
import app.remote.repository.PaymentRepository
import app.remote.repository.QuizRepository
import app.remote.repository.TelreniaRepository
import app.remote.repository.ReferralRepository
import app.remote.repository.RewardRepository
import app.remote.repository.StreakRepository
import app.remote.repository.UserRepository
import app.settings.SettingsViewModel
import app.state.TypedViewModelFactory
import app.streak.StreakViewModel
import app.streak.feature.StreakFeature
import home.viewmodel.HomeViewModel
import home2.SubjectAdapter
import selvovia.ReferralDetailViewModel
import reward.pathway.list.RewardPathwayAdapter
import rewards.RewardsViewModel

// Builds the activity's view models through a ViewModelProvider scoped to the owner, and list
// adapters bound to the owner's lifecycle.
class ActivityComponent(
    private val owner: BaseActivity
) {

    /**
     * The key comes from CertificateViewModel's canonical class name. Suppose the first call on an
     * activity passes certificate repository A and a second call passes B. Both calls return the
     * instance built with A, and B has no effect on the returned object.
     */
    fun provideCertificateViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        certificateRepository: CertificateRepository
    ): CertificateViewModel {
        // A fresh provider on each call loses no state, because instances live in owner's
        // ViewModelStore rather than in the provider. ViewModelProvider.get is annotated
        // @MainThread, so these methods belong on the main thread.
        return ViewModelProvider(
            owner,
            TypedViewModelFactory(CertificateViewModel::class) {
                createCertificateFeature(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository,
                    certificateRepository
                )
            }
        ).get(CertificateViewModel::class.java)
    }

    /**
     * The key is the app.quiz.challenge class. It is independent of the app.quiz3 one returned by
     * provideQuizDateViewModel, even though both take the same TelreniaRepository.
     */
    fun provideQuizChallengeViewModel2(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        quizChallengeRepository: TelreniaRepository
    ): QuizChallengeViewModel {
        return ViewModelProvider(
            owner,
            TypedViewModelFactory(QuizChallengeViewModel::class) {
                createQuizChallengeService(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository,
                    quizChallengeRepository
                )
            }
        ).get(QuizChallengeViewModel::class.java)
    }

    /**
     * ViewModelProvider.get only accepts ViewModel subclasses, so StreakFeature is one. It is
     * stored, looked up and cleared through owner's store like every other result here.
     */
    fun provideStreakFeature(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        streakRepository: StreakRepository
    ): StreakFeature {
        return ViewModelProvider(
            owner,
            TypedViewModelFactory(StreakFeature::class) {
                createStreakFeature(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository,
                    streakRepository
                )
            }
        ).get(StreakFeature::class.java)
    }


    /**
     * provideTierViewModel and provideQ6ViewModel2 take the same five shared collaborators and
     * nothing else. The three results are still separate store entries, because each is keyed by
     * its own class.
     */
    fun providePreferencesViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): PreferencesViewModel {
        return ViewModelProvider(
            owner,
            TypedViewModelFactory(PreferencesViewModel::class) {
                createBasicTask(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository
                )
            }
        ).get(PreferencesViewModel::class.java)
    }

    /**
     * The return type and both class literals are written fully qualified because the simple name
     * QuizChallengeViewModel is imported from app.quiz.challenge. Writing the bare name here would
     * make this method fetch that other class and use its key instead.
     */
    fun provideQuizDateViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        quizChallengeRepository: TelreniaRepository,
        dateTimeRepository: CurrentDateRepository
    ): app.quiz3.QuizChallengeViewModel {
        return ViewModelProvider(
            owner,
            TypedViewModelFactory(app.quiz3.QuizChallengeViewModel::class) {
                createQuizDateTimeFeature(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository,
                    quizChallengeRepository,
                    dateTimeRepository
                )
            }
        ).get(app.quiz3.QuizChallengeViewModel::class.java)
    }

    /**
     * ReferralDetailViewModel comes from the selvovia package and is a different class from the
     * app.referral2 ReferralViewModel returned by provideRewardReferralViewModel. A screen that
     * asks for both gets two objects, each built with whatever ReferralRepository its own first
     * call supplied.
     */
    fun provideReferralViewModel2(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        referralRepository: ReferralRepository
    ): ReferralDetailViewModel {
        return ViewModelProvider(
            owner,
            TypedViewModelFactory(ReferralDetailViewModel::class) {
                createReferralFeature(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository,
                    referralRepository
                )
            }
        ).get(ReferralDetailViewModel::class.java)
    }

    fun provideRewardReferralViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        rewardRepository: RewardRepository,
        referralRepository: ReferralRepository
    ): ReferralViewModel {
        return ViewModelProvider(
            owner,
            TypedViewModelFactory(ReferralViewModel::class) {
                createRewardReferralFeature(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository,
                    rewardRepository,
                    referralRepository
                )
            }
        ).get(ReferralViewModel::class.java)
    }


    /**
     * This method builds and keys a HomeViewModel. Any other lookup of HomeViewModel on this
     * owner's store returns the same instance, including lookups made outside this class.
     */
    fun provideTierViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): HomeViewModel {
        return ViewModelProvider(
            owner,
            TypedViewModelFactory(HomeViewModel::class) {
                createBasicWorker(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository
                )
            }
        ).get(HomeViewModel::class.java)
    }

    /**
     * streakRepository is forwarded before rewardRepository. StreakViewModel has its own key,
     * separate from the StreakFeature of provideStreakFeature. If the two methods are first called
     * with different StreakRepository objects, each result keeps its own.
     */
    fun provideRewardStreakViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        streakRepository: StreakRepository,
        rewardRepository: RewardRepository
    ): StreakViewModel {
        return ViewModelProvider(
            owner,
            TypedViewModelFactory(StreakViewModel::class) {
                createStreakRewardFeature(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository,
                    streakRepository,
                    rewardRepository
                )
            }
        ).get(StreakViewModel::class.java)
    }

    /**
     * This method takes the same seven arguments as provideCommodityOrderViewModel. It stores a
     * PurchaseViewModel while that method stores a PaymentViewModel, so calling both yields two
     * independent objects.
     */
    fun provideOrderViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        commodityRepository: CommodityRepository,
        orderRepository: PaymentRepository
    ): PurchaseViewModel {
        return ViewModelProvider(
            owner,
            TypedViewModelFactory(PurchaseViewModel::class) {
                createCommodityOrderFeature(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository,
                    commodityRepository,
                    orderRepository
                )
            }
        ).get(PurchaseViewModel::class.java)
    }

    /**
     * QuizViewModel2 and the QuizViewModel of provideQuizViewModel are different classes with
     * different keys, so they never share an instance.
     */
    fun provideQ6ViewModel2(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): QuizViewModel2 {
        return ViewModelProvider(
            owner,
            TypedViewModelFactory(QuizViewModel2::class) {
                createBasicManager(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository
                )
            }
        ).get(QuizViewModel2::class.java)
    }

    /**
     * The three screen repositories are forwarded in the order reward, date, referral. As with the
     * other methods, the first call on a store fixes all eight inputs of the stored
     * RewardsViewModel. A CurrentDateRepository passed on a later call does not change the object
     * returned.
     */
    fun provideRewardDateReferralViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        rewardRepository: RewardRepository,
        dateTimeRepository: CurrentDateRepository,
        referralRepository: ReferralRepository
    ): RewardsViewModel {
        return ViewModelProvider(
            owner,
            TypedViewModelFactory(RewardsViewModel::class) {
                createRewardDateReferralFeature(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository,
                    rewardRepository,
                    dateTimeRepository,
                    referralRepository
                )
            }
        ).get(RewardsViewModel::class.java)
    }

    /**
     * The parameter names differ from their types: curriculumRepository is a LessonRemoteSource
     * and streamRepository is a LessonProgressRepository. Both are forwarded in that order after
     * the shared five.
     */
    fun provideCurriculumViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        curriculumRepository: LessonRemoteSource,
        streamRepository: LessonProgressRepository
    ): StreamViewModel {
        return ViewModelProvider(
            owner,
            TypedViewModelFactory(StreamViewModel::class) {
                createCurriculumStreamHelper(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository,
                    curriculumRepository,
                    streamRepository
                )
            }
        ).get(StreamViewModel::class.java)
    }

    /**
     * Both learning helpers are passed after the quiz and course repositories.
     * provideCourseViewModel takes the same course repository and helpers, but its IdeViewModel
     * and this QuizViewModel are separate entries. Each keeps the helper objects supplied by its
     * own first call.
     */
    fun provideQuizViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        quizRepository: QuizRepository,
        courseRepository: CourseRepository,
        currentlyLearningHelper: CurrentlyLearningHelper,
        currentlySubjectLearningHelper: CurrentlySubjectLearningHelper
    ): QuizViewModel {
        return ViewModelProvider(
            owner,
            TypedViewModelFactory(QuizViewModel::class) {
                createQuizCourseHelper(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository,
                    quizRepository,
                    courseRepository,
                    currentlyLearningHelper,
                    currentlySubjectLearningHelper
                )
            }
        ).get(QuizViewModel::class.java)
    }

    fun provideCommodityOrderViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        commodityRepository: CommodityRepository,
        orderRepository: PaymentRepository
    ): PaymentViewModel {
        return ViewModelProvider(
            owner,
            TypedViewModelFactory(PaymentViewModel::class) {
                createCommodityOrderHelper(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository,
                    commodityRepository,
                    orderRepository
                )
            }
        ).get(PaymentViewModel::class.java)
    }

    fun provideCourseViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        courseRepository: CourseRepository,
        currentlyLearningHelper: CurrentlyLearningHelper,
        currentlySubjectLearningHelper: CurrentlySubjectLearningHelper
    ): IdeViewModel {
        return ViewModelProvider(
            owner,
            TypedViewModelFactory(IdeViewModel::class) {
                createCourseLearningService(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository,
                    courseRepository,
                    currentlyLearningHelper,
                    currentlySubjectLearningHelper
                )
            }
        ).get(IdeViewModel::class.java)
    }

    /**
     * Unlike the view-model methods, nothing is cached here. Each call returns a new
     * SubjectAdapter with its own empty ArrayList, so two calls give two adapters.
     */
    fun provideCourseBuffer(): SubjectAdapter {
        // owner.lifecycle is the activity's own Lifecycle, so it reaches DESTROYED only when the
        // activity is destroyed.
        return SubjectAdapter(
            owner.lifecycle,
            arrayListOf()
        )
    }

}
