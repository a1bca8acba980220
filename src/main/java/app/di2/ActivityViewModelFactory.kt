/*
 * Creates the activity's view models, list adapters and layout managers from dependencies the
 * caller passes in on every call. Most public methods wrap a private builder function or a small
 * private provider class in a TypedViewModelFactory lambda, then ask a ViewModelProvider bound to
 * the owner activity for the instance. The owner's ViewModelStore therefore keeps one instance per
 * view model class, and the factory is consulted only while that store has none for the class. A
 * few public methods construct their object directly and return a new one each time. Every adapter
 * receives an empty ArrayList plus either the owner's lifecycle or the owner itself, and layout
 * managers use the owner as their context. The owner reference is the only state the class holds.
 */
package app.di2

import app.remote.repository.AnalyticsUploader
import app.splash.SplashViewModel
import analytics.EventLogger
import androidx.lifecycle.ViewModelProvider
import app.forceupdate.ForceAppUpdateViewModel
import app.base.SessionAwareActivity
import app.helper.DistinctLiveData
import app.login.LoginViewModel
import app.network2.NetworkHelper
import app.region.picker.RegionPickerViewModelDefault
import app.remote.repository.AddressRepository
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.AuthRepository
import app.remote.repository.BadgeRepository
import app.remote.repository.CertificateRepository
import app.remote.repository.CommodityRepository
import app.remote.repository.CompetitionRepository
import app.remote.repository.CourseRepository
import app.remote.repository.MyLearningRepository
import app.remote.repository.CurrentDateRepository
import app.remote.repository.LessonProgressRepository
import app.remote.repository.LessonRemoteSource
import app.remote.repository.LocalFilesRepository
import app.remote.repository.PageFetcher
import app.remote.repository.PaymentRepository
import app.remote.repository.ReferralRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.RewardRepository
import app.remote.repository.StreakRepository
import app.remote.repository.StreamRepository
import app.remote.repository.TelreniaRepository
import app.remote.repository.UserRepository
import app.remote.repository.ProfileRepository
import app.state.TypedViewModelFactory
import app.viewmodel2.MainViewModel
import auth.phoneverification.PhoneNumberVerificationViewModel
import java.io.File
import java.util.ArrayList
import onboarding.viewmodel.OnboardingQuestionViewModel
import onboarding.viewmodel.OnboardingSelectionViewModel
import analytics.EventLogger as Tracker
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.alertdialog.DualStoreViewModel
import app.analytics.AnalyticsViewModel
import app.cohort.HomeViewModel
import app.commodity.CommodityViewModel
import app.imagepicker.SharedImagePickerViewModel
import app.lesson3.LessonViewModel
import app.mylearning.SelectionViewModel
import app.order.OrderDetailsViewModel
import app.payment.PurchasePresenter
import app.profile.ProfileViewModel
import app.quiz3.QuizStateViewModel
import app.referral.ReferralViewModel
import app.region.picker.RegionPickerAdapter
import app.rewards.RewardPresenter
import app.screens.AboutViewModel
import app.settings.SettingsViewModel
import app.viewmodel.StoreViewModel
import app.viewmodel3.CohortSelectionViewModel
import app.viewmodel4.LoadingViewModel
import otpverification.OtpVerificationViewModel
import quiz.curriculum.QuizViewModel
import work.heartbeat.HeartbeatScheduler
import app.address3.AddressAdapter
import app.details.AppDetailsViewModel
import app.download2.AssetDownloader
import app.helper.CurrentlyLearningHelper
import app.leaderboard.LeaderboardAdapter
import app.milestones.MilestoneAdapter
import app.module.ModuleListAdapter
import app.myapps.MyAppsViewModel
import app.myapps2.MyAppsAdapter
import app.mylearning.MyLearningViewModel
import app.profile2.ProfileFrameViewModel
import app.remote.repository.AppRepository
import app.remote.repository.ShareRepository
import app.reward2.RewardAdapter
import information.InformationAdapter
import melvilio.MelviLioAdapter
import milestone.list.MilestoneListAdapter
import milestones.MilestonesAdapter
import oblaria.SharedVideoViewModel
import programming.section.ProgrammingSectionAdapter
import reward.pathway.list.RewardPathwayAdapter
import subscription.ui.SubscriptionAdapter
import telrenia.ui.TelreniaAdapter

// Builds the activity's view models from the shared dependencies passed in.
class ActivityViewModelFactory(private val owner: SessionAwareActivity<*>) {
    // Some members name the owner activity.
    private val activity get() = owner

    /**
     * Private builder reached only through the lambda in provideAnalyticsViewModel. It passes its
     * six arguments to the SplashViewModel constructor in the order received, and the AppConfig
     * value arrives under the name remoteConfigRepository.
     */
    private fun createSplashViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        analyticsRepository: AnalyticsUploader
    ): SplashViewModel {
        return SplashViewModel(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository,
            analyticsRepository
        )
    }

    /**
     * Public entry point that returns a SplashViewModel, not an analytics view model; the return
     * type is inferred from the get call. On the first call for this owner, the factory builds the
     * instance through createSplashViewModel. Every later call gets the stored object back, even
     * if it passes different dependencies.
     */
    fun provideAnalyticsViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        analyticsRepository: AnalyticsUploader
    ) = ViewModelProvider(owner, TypedViewModelFactory(SplashViewModel::class) {
        // The lambda captures this call's arguments. It matters only if the store has no
        // SplashViewModel yet, so values passed on a second call are dropped without error.
        createSplashViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository, analyticsRepository)
    }).get(SplashViewModel::class.java)

    /**
     * One of two overloads named createLoginViewModel. This private one takes six parameters and
     * returns a LoginViewModel. The public overload further down takes seven, including a
     * LocalFilesRepository, and returns a PhoneNumberVerificationViewModel. Kotlin chooses between
     * them by the argument list, which is how the six-argument call inside provideLoginViewModel
     * reaches this one.
     */
    private fun createLoginViewModel(
        networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository,
        appConfig: AppConfig, appMetricsRepository: AppMetricsRepository,
        loginRepository: AuthRepository
    ): LoginViewModel {
        return LoginViewModel(
            networkHelper,
            tracker,
            userRepository,
            appConfig,
            appMetricsRepository,
            loginRepository
        )
    }

    /**
     * Builds a RegionPickerViewModelDefault from the five shared dependencies. getQuizViewModel
     * builds the same type in its own lambda rather than calling this function, so a constructor
     * change has to be made in both places.
     */
    private fun createAccountViewModel(
        networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository,
        appConfig: AppConfig, appMetricsRepository: AppMetricsRepository
    ): RegionPickerViewModelDefault {
        return RegionPickerViewModelDefault(
            networkHelper, tracker, userRepository, appConfig, appMetricsRepository
        )
    }

    /**
     * Returns an OnboardingQuestionViewModel despite the name. getCurrentlyLearningViewModel
     * builds the same type inline, so the two construction sites have to stay in step with the
     * constructor.
     */
    private fun createSettingsViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        appConfig: AppConfig,
        appMetricsRepository: AppMetricsRepository
    ): OnboardingQuestionViewModel {
        return OnboardingQuestionViewModel(
            networkHelper,
            tracker,
            userRepository,
            appConfig,
            appMetricsRepository
        )
    }

    /**
     * Holds the seven dependencies of a PhoneNumberVerificationViewModel as private fields until
     * build() is called. In this file it is created only inside the factory lambda of the public
     * createLoginViewModel, so the holder object exists only when the store actually needs a new
     * instance.
     */
    private class CountryCodeViewModelProvider(
        private val networkHelper: NetworkHelper,
        private val eventLogger: EventLogger,
        private val userRepository: UserRepository,
        private val configRepository: RemoteConfigRepository,
        private val metricsRepository: AppMetricsRepository,
        private val countryCodeRepository: LocalFilesRepository,
        private val loginRepository: AuthRepository

    ) {
        /**
         * Each call constructs a fresh view model. Caching comes from the surrounding
         * ViewModelProvider, not from this class, so calling build() twice yields two separate
         * objects.
         */
        fun build(): PhoneNumberVerificationViewModel = PhoneNumberVerificationViewModel(
            networkHelper,
            eventLogger,
            userRepository,
            configRepository,
            metricsRepository,
            countryCodeRepository,
            loginRepository
        )
    }

    /**
     * Same holder pattern as CountryCodeViewModelProvider, reduced to the five shared
     * dependencies, and it produces an OnboardingSelectionViewModel.
     */
    private class SessionViewModelProvider(
        private val networkHelper: NetworkHelper,
        private val eventLogger: EventLogger,
        private val userRepository: UserRepository,
        private val configRepository: RemoteConfigRepository,
        private val metricsRepository: AppMetricsRepository,
    ) {

        /**
         * Builds a new OnboardingSelectionViewModel on every call. provideResultPresenter builds
         * the same type from AppConfig instead of RemoteConfigRepository.
         */
        fun build(): OnboardingSelectionViewModel =
            OnboardingSelectionViewModel(networkHelper, eventLogger, userRepository, configRepository, metricsRepository)
    }

    /**
     * Public overload that returns a PhoneNumberVerificationViewModel, not a LoginViewModel. Its
     * seventh parameter, the LocalFilesRepository, is what separates it from the private
     * six-parameter overload returning LoginViewModel.
     */
    fun createLoginViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository,
        countryCodeRepository: LocalFilesRepository,
        loginRepository: AuthRepository,
    ): PhoneNumberVerificationViewModel {
        // ViewModelProvider.get(Class) uses a key derived from the class name. Any other request
        // on this owner for PhoneNumberVerificationViewModel therefore receives this same
        // instance, whichever factory that request supplies.
        return ViewModelProvider(
            owner,
            TypedViewModelFactory(PhoneNumberVerificationViewModel::class) {
                CountryCodeViewModelProvider(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository,
                    countryCodeRepository,
                    loginRepository
                ).build()
            }
        ).get(PhoneNumberVerificationViewModel::class.java)
    }

    /**
     * Returns the owner-scoped OnboardingSelectionViewModel. The builder object is created lazily
     * inside the lambda, so nothing is constructed when a stored instance already exists.
     */
    fun createSessionViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository,
    ): OnboardingSelectionViewModel {
        // If the activity is recreated after a configuration change, the store still holds the
        // earlier instance, and this call returns it with the dependencies it was first built
        // with.
        return ViewModelProvider(
            owner,
            TypedViewModelFactory(OnboardingSelectionViewModel::class) {
                SessionViewModelProvider(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository,
                ).build()
            }
        ).get(OnboardingSelectionViewModel::class.java)
    }

    /**
     * Unlike most public methods here, this one bypasses ViewModelProvider. Each call returns a
     * new StoreViewModel that is not placed in the owner's ViewModelStore, so the store neither
     * hands it out again nor clears it. Tracker is an import alias of EventLogger, so callers pass
     * the same logger type.
     */
    fun provideStoreViewModel(
        networkHelper: NetworkHelper,
        tracker: Tracker,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): StoreViewModel {
        return StoreViewModel(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository
        )
    }

    /**
     * Private builder for AboutViewModel. getAuthViewModel and createBaseViewModel also construct
     * this type, and all three have to match its constructor.
     */
    private fun provideAboutViewModel(
        networkHelper: NetworkHelper,
        tracker: Tracker,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): AboutViewModel {
        return AboutViewModel(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository
        )
    }

    /**
     * Used by provideOrderListViewModel. The PaymentRepository is appended after the five shared
     * dependencies, matching the OrderDetailsViewModel constructor order.
     */
    private fun provideOrderViewModel(
        networkHelper: NetworkHelper,
        tracker: Tracker,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        orderRepository: PaymentRepository
    ): OrderDetailsViewModel {
        return OrderDetailsViewModel(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository,
            orderRepository
        )
    }

    /**
     * Returns a RewardPresenter despite its name, and is called only from provideRewardPresenter's
     * factory lambda.
     */
    private fun provideSettingsPresenter(
        networkHelper: NetworkHelper,
        tracker: Tracker,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): RewardPresenter {
        return RewardPresenter(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository
        )
    }

    /**
     * Returns a DualStoreViewModel despite its name. provideDualStoreViewModel reaches it through
     * its factory lambda.
     */
    private fun provideLessonPresenter(
        networkHelper: NetworkHelper,
        tracker: Tracker,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): DualStoreViewModel {
        return DualStoreViewModel(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository
        )
    }

    /**
     * Builds an OtpVerificationViewModel. It is one of the few view models given both
     * AuthRepository and ProfileRepository, plus the DistinctLiveData argument.
     */
    private fun provideOtpVerificationViewModel(
        networkHelper: NetworkHelper,
        tracker: Tracker,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        loginRepository: AuthRepository,
        profileRepository: ProfileRepository,
        moEngageInitBroadcast: DistinctLiveData
    ): OtpVerificationViewModel {
        // The argument order mirrors the parameter list. The DistinctLiveData reference is handed
        // over unchanged, so the view model observes or posts to the very object the caller
        // supplied.
        return OtpVerificationViewModel(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository,
            loginRepository,
            profileRepository,
            moEngageInitBroadcast
        )
    }

    /**
     * Returns a PurchasePresenter, and providePurchasePresenter is the caller that stores it in
     * the owner's ViewModelStore.
     */
    private fun provideProgressPresenter(
        networkHelper: NetworkHelper,
        tracker: Tracker,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): PurchasePresenter {
        return PurchasePresenter(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository
        )
    }

    /**
     * Builds the same type as CountryCodeViewModelProvider.build(), but takes its config argument
     * as AppConfig rather than RemoteConfigRepository. Both reach one constructor.
     */
    private fun provideCountryCodeViewModel(
        networkHelper: NetworkHelper,
        tracker: Tracker,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        countryCodeRepository: LocalFilesRepository,
        loginRepository: AuthRepository
    ): PhoneNumberVerificationViewModel {
        return PhoneNumberVerificationViewModel(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository,
            countryCodeRepository,
             loginRepository
        )
    }

    /**
     * Builds an OnboardingSelectionViewModel, the same type SessionViewModelProvider produces,
     * here from an AppConfig.
     */
    private fun provideResultPresenter(
        networkHelper: NetworkHelper,
        tracker: Tracker,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): OnboardingSelectionViewModel {
        return OnboardingSelectionViewModel(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository
        )
    }

    /**
     * Builds a HomeViewModel from AppConfig. CourseViewModelProvider produces the same type from a
     * RemoteConfigRepository.
     */
    private fun provideNotificationPresenter(
        networkHelper: NetworkHelper,
        tracker: Tracker,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): HomeViewModel {
        return HomeViewModel(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository
        )
    }

    /**
     * The LessonRemoteSource comes before the TelreniaRepository. The same LessonRemoteSource type
     * also feeds createFrameViewModel.
     */
    fun createQuizViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        curriculumRepository: LessonRemoteSource,
        quizChallengeRepository: TelreniaRepository
    ): QuizViewModel {
        // This public builder skips the ViewModelProvider, so each call gives a new QuizViewModel.
        // That object is separate from the one createQuizChallengeViewModel keeps in the owner's
        // store, and state set on one is not seen by the other.
        return QuizViewModel(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository,
            curriculumRepository,
            quizChallengeRepository
        )
    }

    /**
     * Private builder for SelectionViewModel with the five shared dependencies.
     * AnswerViewModelProvider builds the same type for createAnswerViewModel.
     */
    private fun createSelectionViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): SelectionViewModel {
        return SelectionViewModel(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository
        )
    }

    /**
     * Constructs directly and is not cached. Two calls give two QuizStateViewModel objects, both
     * distinct from the stored instance that createFeedbackViewModel returns.
     */
    fun createQuizStateViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): QuizStateViewModel {
        return QuizStateViewModel(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository
        )
    }

    /**
     * Builds a ProfileViewModel from the five shared dependencies, passed in constructor order.
     */
    private fun createProfileViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): ProfileViewModel {
        return ProfileViewModel(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository
        )
    }

    /**
     * Builder behind provideStatsViewModel, which passes a RemoteConfigRepository into this
     * AppConfig parameter.
     */
    private fun createLoadingViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): LoadingViewModel {
        return LoadingViewModel(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository
        )
    }

    /**
     * Builder behind provideProgressViewModel, and it yields an AnalyticsViewModel.
     */
    private fun createAnalyticsViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): AnalyticsViewModel {
        return AnalyticsViewModel(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository
        )
    }

    /**
     * Builder behind provideDashboardViewModel, and it yields a LessonViewModel.
     */
    private fun createLessonViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): LessonViewModel {
        return LessonViewModel(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository
        )
    }

    /**
     * Builds a MainViewModel, the only view model here that receives a PageFetcher, which comes
     * last. provideSubscriptionViewModel calls it from its factory lambda.
     */
    private fun createPlainFeature(
        networkHelper: NetworkHelper,
        tracker: Tracker,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository,
        pageFetcher: PageFetcher
    ): MainViewModel {
        return MainViewModel(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository,
            pageFetcher
        )
    }

    /**
     * Builds a ForceAppUpdateViewModel and is called only from provideHelpViewModel's lambda.
     */
    private fun createPlainService(
        networkHelper: NetworkHelper,
        tracker: Tracker,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository
    ): ForceAppUpdateViewModel {
        return ForceAppUpdateViewModel(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository
        )
    }

    /**
     * Takes a RemoteConfigRepository, yet provideImagePickerViewModel passes it an AppConfig.
     * Elsewhere RemoteConfigRepository values go into AppConfig parameters. The compiler accepts
     * both directions only if the two names denote one type.
     */
    private fun createBasicService(
        networkHelper: NetworkHelper,
        tracker: Tracker,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository
    ): SharedImagePickerViewModel {
        return SharedImagePickerViewModel(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository
        )
    }

    /**
     * Builds a SettingsViewModel. provideYieldViewModel reaches it with an AppConfig argument.
     */
    private fun createBasicUseCase(
        networkHelper: NetworkHelper,
        tracker: Tracker,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository
    ): SettingsViewModel {
        return SettingsViewModel(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository
        )
    }

    /**
     * Builds the factory first and then looks up the instance. The lambda constructs
     * CohortSelectionViewModel inline instead of calling createCoreViewModel, which builds the
     * same type from the same five arguments.
     */
    fun getCheckoutViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,

        ): CohortSelectionViewModel {
        val factory = TypedViewModelFactory(CohortSelectionViewModel::class) {
            CohortSelectionViewModel(
                networkHelper,
                tracker,
                userRepository,
                remoteConfigRepository,
                appMetricRepository,

                )
        }
        // The index operator on ViewModelProvider is get(Class), so this returns the stored
        // CohortSelectionViewModel, creating it only if the owner's store lacks one.
        return ViewModelProvider(owner, factory)[CohortSelectionViewModel::class.java]
    }

    /**
     * Returns an AboutViewModel scoped to the owner. The trailing commas in the parameter list and
     * constructor call are permitted Kotlin syntax and change nothing.
     */
    fun getAuthViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,

        ): AboutViewModel {
        val factory = TypedViewModelFactory(AboutViewModel::class) {
            AboutViewModel(
                networkHelper,
                tracker,
                userRepository,
                remoteConfigRepository,
                appMetricRepository,

                )
        }
        return ViewModelProvider(owner, factory)[AboutViewModel::class.java]
    }

    /**
     * Same pattern with a sixth dependency, the CommodityRepository. A later call with a different
     * repository still receives the instance built from the first one.
     */
    fun getCommodityViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        commodityRepository: CommodityRepository,

        ): CommodityViewModel {
        val factory = TypedViewModelFactory(CommodityViewModel::class) {
            CommodityViewModel(
                networkHelper,
                tracker,
                userRepository,
                remoteConfigRepository,
                appMetricRepository,
                commodityRepository,

                )
        }
        return ViewModelProvider(owner, factory)[CommodityViewModel::class.java]
    }

    /**
     * Returns a RegionPickerViewModelDefault, the same type createAccountViewModel builds,
     * constructed here inline.
     */
    fun getQuizViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,

        ): RegionPickerViewModelDefault {
        val factory = TypedViewModelFactory(RegionPickerViewModelDefault::class) {
            RegionPickerViewModelDefault(
                networkHelper,
                tracker,
                userRepository,
                remoteConfigRepository,
                appMetricRepository,

                )
        }
        return ViewModelProvider(owner, factory)[RegionPickerViewModelDefault::class.java]
    }

    /**
     * Returns the owner-scoped OnboardingQuestionViewModel, the type createSettingsViewModel also
     * builds.
     */
    fun getCurrentlyLearningViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,

        ): OnboardingQuestionViewModel {
        val factory = TypedViewModelFactory(OnboardingQuestionViewModel::class) {
            OnboardingQuestionViewModel(
                networkHelper,
                tracker,
                userRepository,
                remoteConfigRepository,
                appMetricRepository,

                )
        }
        return ViewModelProvider(owner, factory)[OnboardingQuestionViewModel::class.java]
    }

    /**
     * Each call makes a new adapter tied to the owner's lifecycle, and it starts with an empty
     * mutable list. It is not cached, so two calls give two adapters with separate lists.
     */
    fun createPagerAdapter(): RegionPickerAdapter =
        RegionPickerAdapter(owner.lifecycle, ArrayList())

    /**
     * Vertical orientation with reverseLayout false, so items run top to bottom. A new manager is
     * made on each call because a RecyclerView LayoutManager can be attached to only one
     * RecyclerView at a time.
     */
    fun createLinearManager(): LinearLayoutManager =
        LinearLayoutManager(owner, LinearLayoutManager.VERTICAL, false)

    /**
     * The fully qualified return type is the same class as the imported ReferralViewModel. The
     * lookup goes through the activity property, which returns owner, so it uses the same
     * ViewModelStore as every other lookup here.
     */
    fun provideReferralViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        referralRepository: ReferralRepository
    ): app.referral.ReferralViewModel {
        return ViewModelProvider(activity, TypedViewModelFactory(
            app.referral.ReferralViewModel::class) {
            createReferralViewModel(networkHelper, tracker, userRepository, remoteConfigRepository,
                appMetricRepository, referralRepository)
        }).get(app.referral.ReferralViewModel::class.java)
    }

    /**
     * Returns the stored OrderDetailsViewModel, built once through provideOrderViewModel with the
     * PaymentRepository from the first call.
     */
    fun provideOrderListViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        orderRepository: PaymentRepository
    ): app.order.OrderDetailsViewModel {
        return ViewModelProvider(activity, TypedViewModelFactory(
            app.order.OrderDetailsViewModel::class) {
            provideOrderViewModel(networkHelper, tracker, userRepository, remoteConfigRepository,
                appMetricRepository,orderRepository)
        }).get(app.order.OrderDetailsViewModel::class.java)
    }

    /**
     * Stores and returns a RewardPresenter through the owner's ViewModelProvider, which means
     * RewardPresenter has to be a ViewModel subclass for get to accept it.
     */
    fun provideRewardPresenter(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): app.rewards.RewardPresenter {
        return ViewModelProvider(activity, TypedViewModelFactory(
            app.rewards.RewardPresenter::class) {
            provideSettingsPresenter(networkHelper, tracker, userRepository, remoteConfigRepository,
                appMetricRepository)
        }).get(app.rewards.RewardPresenter::class.java)
    }

    /**
     * Looks up the DualStoreViewModel under its class key, building it through
     * provideLessonPresenter when absent.
     */
    fun provideDualStoreViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): app.alertdialog.DualStoreViewModel {
        return ViewModelProvider(activity, TypedViewModelFactory(
            app.alertdialog.DualStoreViewModel::class) {
            provideLessonPresenter(networkHelper, tracker, userRepository, remoteConfigRepository,
                appMetricRepository)
        }).get(app.alertdialog.DualStoreViewModel::class.java)
    }

    /**
     * One of two overloads named provideLoginViewModel. This eight-parameter one returns an
     * OtpVerificationViewModel, and the six-parameter one further down returns a LoginViewModel.
     * They use different class keys, so both can sit in the store at once.
     */
    fun provideLoginViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        loginRepository: AuthRepository,
        profileRepository: ProfileRepository,
        moEngageInitBroadcast: DistinctLiveData
    ): otpverification.OtpVerificationViewModel {
        return ViewModelProvider(activity, TypedViewModelFactory(
            otpverification.OtpVerificationViewModel::class) {
            provideOtpVerificationViewModel(networkHelper, tracker, userRepository, remoteConfigRepository,
                appMetricRepository, loginRepository, profileRepository, moEngageInitBroadcast)
        }).get(otpverification.OtpVerificationViewModel::class.java)
    }

    /**
     * Returns the owner-scoped PurchasePresenter, built by provideProgressPresenter only when the
     * store has none.
     */
    fun providePurchasePresenter(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): app.payment.PurchasePresenter {
        return ViewModelProvider(activity, TypedViewModelFactory(
            app.payment.PurchasePresenter::class) {
            provideProgressPresenter(networkHelper, tracker, userRepository, remoteConfigRepository,
                appMetricRepository)
        }).get(app.payment.PurchasePresenter::class.java)
    }

    /**
     * Returns a HeartbeatScheduler, not a view model. It is built directly from the metrics
     * repository with no owner involved, and each call gives a new scheduler.
     */
    fun createAppMetricTracker(appMetricRepository: AppMetricsRepository): HeartbeatScheduler {
        return HeartbeatScheduler(appMetricRepository)
    }

    /**
     * Expression-bodied, so the return type is the MainViewModel inferred from get. It shares the
     * MainViewModel class key with any other lookup of that class on this owner.
     */
    fun provideSubscriptionViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository,
        pageFetcher: PageFetcher
    ) = ViewModelProvider (owner, TypedViewModelFactory(MainViewModel::class) {
        createPlainFeature(networkHelper,tracker,userRepository,remoteConfigRepository,appMetricRepository,pageFetcher)
    }).get(MainViewModel::class.java)

    /**
     * Returns a ForceAppUpdateViewModel held in the owner's store.
     */
    fun provideHelpViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository
    ) = ViewModelProvider (owner, TypedViewModelFactory(ForceAppUpdateViewModel::class) {
        createPlainService(networkHelper,tracker,userRepository,remoteConfigRepository,appMetricRepository)
    }).get(ForceAppUpdateViewModel::class.java)

    /**
     * RecyclerView.HORIZONTAL is the same orientation constant LinearLayoutManager exposes. With
     * reverseLayout false, items run in the layout direction, and each call gives a manager for a
     * single RecyclerView.
     */
    fun createHorizontalLayoutManager(
    ): LinearLayoutManager =
        LinearLayoutManager(
            owner,
            RecyclerView.HORIZONTAL,
            false
        )

    /**
     * Six-parameter overload returning LoginViewModel. Dropping the ProfileRepository and
     * DistinctLiveData is what selects it over the OtpVerificationViewModel overload.
     */
    fun provideLoginViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        loginRepository: AuthRepository
    ): app.login.LoginViewModel {
        return ViewModelProvider(
            owner,
            TypedViewModelFactory(app.login.LoginViewModel::class) {
                // Six arguments, the last an AuthRepository, so this resolves to the private
                // createLoginViewModel returning LoginViewModel, not to the public seven-parameter
                // one.
                createLoginViewModel(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository,
                    loginRepository
                )
            }
        ).get(app.login.LoginViewModel::class.java)
    }

    /**
     * Returns the owner-scoped SharedImagePickerViewModel. Because it lives in the activity's
     * store, it outlasts configuration changes of that activity.
     */
    fun provideImagePickerViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): SharedImagePickerViewModel {
        return ViewModelProvider(
            owner,
            TypedViewModelFactory(SharedImagePickerViewModel::class) {
                createBasicService(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository
                )
            }
        ).get(SharedImagePickerViewModel::class.java)
    }

    /**
     * Returns a SettingsViewModel despite the name, built through createBasicUseCase.
     */
    fun provideYieldViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): SettingsViewModel {
        return ViewModelProvider(
            owner,
            TypedViewModelFactory(SettingsViewModel::class) {
                createBasicUseCase(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository
                )
            }
        ).get(SettingsViewModel::class.java)
    }

    /**
     * Third construction site for CohortSelectionViewModel alongside getCheckoutViewModel's
     * lambda. Parameter order matches the other builders.
     */
    private fun createCoreViewModel(
        networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository,
        appConfig: AppConfig, appMetricsRepository: AppMetricsRepository
    ): CohortSelectionViewModel {
        return CohortSelectionViewModel(
            networkHelper,
            tracker,
            userRepository,
            appConfig,
            appMetricsRepository
        )
    }

    /**
     * Another builder for AboutViewModel, taking the same five arguments as provideAboutViewModel.
     */
    private fun createBaseViewModel(
        networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository,
        appConfig: AppConfig, appMetricsRepository: AppMetricsRepository

    ): AboutViewModel {
        return AboutViewModel(networkHelper, tracker, userRepository, appConfig, appMetricsRepository)
    }

    /**
     * Private builder for CommodityViewModel. getCommodityViewModel constructs the same type
     * inline, so both have to follow its constructor.
     */
    private fun createCommodityViewModel(
        networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository,
        appConfig: AppConfig, appMetricsRepository: AppMetricsRepository,
        commodityRepository: CommodityRepository
    ): CommodityViewModel {
        return CommodityViewModel(
            networkHelper,
            tracker,
            userRepository,
            appConfig,
            appMetricsRepository,
            commodityRepository
        )
    }

    /**
     * Builder behind provideReferralViewModel. The ReferralRepository comes after the shared five.
     */
    private fun createReferralViewModel(
        networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository,
        appConfig: AppConfig, appMetricsRepository: AppMetricsRepository,
        referralRepository: ReferralRepository
    ): ReferralViewModel {
        return ReferralViewModel(
            networkHelper, tracker, userRepository, appConfig, appMetricsRepository,referralRepository
        )
    }

    /**
     * Holder that turns the five shared dependencies into a HomeViewModel. It is created only
     * inside createCourseViewModel's lambda.
     */
    private class CourseViewModelProvider(
        private val networkHelper: NetworkHelper,
        private val eventLogger: EventLogger,
        private val userRepository: UserRepository,
        private val configRepository: RemoteConfigRepository,
        private val metricsRepository: AppMetricsRepository,
    ) {

        fun build(): HomeViewModel = HomeViewModel(
            networkHelper,
            eventLogger,
            userRepository,
            configRepository,
            metricsRepository,
        )
    }

    /**
     * Holder for the SelectionViewModel that createAnswerViewModel keeps in the owner's store.
     */
    private class AnswerViewModelProvider(
        private val networkHelper: NetworkHelper,
        private val eventLogger: EventLogger,
        private val userRepository: UserRepository,
        private val configRepository: RemoteConfigRepository,
        private val metricsRepository: AppMetricsRepository,
    ) {

        fun build(): SelectionViewModel = SelectionViewModel(
            networkHelper,
            eventLogger,
            userRepository,
            configRepository,
            metricsRepository,
        )
    }

    /**
     * Holder for the QuizStateViewModel that createFeedbackViewModel keeps in the owner's store.
     */
    private class FeedbackViewModelProvider(
        private val networkHelper: NetworkHelper,
        private val eventLogger: EventLogger,
        private val userRepository: UserRepository,
        private val configRepository: RemoteConfigRepository,
        private val metricsRepository: AppMetricsRepository,
    ) {

        fun build(): QuizStateViewModel = QuizStateViewModel(
            networkHelper,
            eventLogger,
            userRepository,
            configRepository,
            metricsRepository,
        )
    }

    /**
     * The widest holder here, with seven fields. The two quiz-specific repositories come after the
     * shared five, in the order QuizViewModel's constructor expects.
     */
    private class QuizChallengeViewModelProvider(
        private val networkHelper: NetworkHelper,
        private val eventLogger: EventLogger,
        private val userRepository: UserRepository,
        private val configRepository: RemoteConfigRepository,
        private val metricsRepository: AppMetricsRepository,
        private val curriculumRepository: LessonRemoteSource,
        private val quizChallengeRepository: TelreniaRepository,
    ) {

        /**
         * Each build() call constructs a new QuizViewModel. Only the surrounding ViewModelProvider
         * makes the result shared.
         */
        fun build(): QuizViewModel = QuizViewModel(
            networkHelper,
            eventLogger,
            userRepository,
            configRepository,
            metricsRepository,
            curriculumRepository,
            quizChallengeRepository,
        )
    }

    /**
     * Returns the owner-scoped HomeViewModel, creating it through CourseViewModelProvider when the
     * store has none.
     */
    fun createCourseViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository,
    ): HomeViewModel {
        return ViewModelProvider(
            owner,
            TypedViewModelFactory(HomeViewModel::class) {
                CourseViewModelProvider(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository,
                ).build()
            }
        ).get(HomeViewModel::class.java)
    }

    /**
     * Both LessonRemoteSource and TelreniaRepository are used only when no QuizViewModel is stored
     * yet.
     */
    fun createQuizChallengeViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository,
        curriculumRepository: LessonRemoteSource,
        quizChallengeRepository: TelreniaRepository
    ): QuizViewModel {
        // Example: a first call stores a QuizViewModel built with repositories A and B. A second
        // call passing C and D returns that same instance, still using A and B.
        return ViewModelProvider(
            owner,
            TypedViewModelFactory(QuizViewModel::class) {
                QuizChallengeViewModelProvider(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository,
                    curriculumRepository,
                    quizChallengeRepository,
                ).build()
            }
        ).get(QuizViewModel::class.java)
    }

    /**
     * Returns the stored SelectionViewModel, building it through AnswerViewModelProvider only once
     * per store.
     */
    fun createAnswerViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository,
    ): SelectionViewModel {
        return ViewModelProvider(
            owner,
            TypedViewModelFactory(SelectionViewModel::class) {
                AnswerViewModelProvider(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository,
                ).build()
            }
        ).get(SelectionViewModel::class.java)
    }

    /**
     * Returns the stored QuizStateViewModel, built through FeedbackViewModelProvider.
     */
    fun createFeedbackViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository,
    ): QuizStateViewModel {
        return ViewModelProvider(
            owner,
            TypedViewModelFactory(QuizStateViewModel::class) {
                FeedbackViewModelProvider(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository,
                ).build()
            }
        ).get(QuizStateViewModel::class.java)
    }

    /**
     * Returns a LoadingViewModel despite the name. The RemoteConfigRepository goes into
     * createLoadingViewModel's AppConfig parameter.
     */
    fun provideStatsViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository
    ) = ViewModelProvider (owner, TypedViewModelFactory(LoadingViewModel::class) {
        createLoadingViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository)
    }).get(LoadingViewModel::class.java)

    /**
     * Returns an AnalyticsViewModel, built through createAnalyticsViewModel when absent.
     */
    fun provideProgressViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository
    ) = ViewModelProvider (owner, TypedViewModelFactory(AnalyticsViewModel::class) {
        createAnalyticsViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository)
    }).get(AnalyticsViewModel::class.java)

    /**
     * Returns a LessonViewModel, built through createLessonViewModel when absent.
     */
    fun provideDashboardViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository
    ) = ViewModelProvider (owner, TypedViewModelFactory(LessonViewModel::class) {
        createLessonViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository)
    }).get(LessonViewModel::class.java)

    /**
     * Returns a new RewardAdapter on every call, starting empty and bound to the owner's
     * lifecycle.
     */
    fun createTabAdapter(): RewardAdapter =
        RewardAdapter(owner.lifecycle, ArrayList())

    /**
     * Returns a new MelviLioAdapter on every call, with an empty list and the owner's lifecycle.
     */
    fun createSliderAdapter(): MelviLioAdapter =
        MelviLioAdapter(owner.lifecycle, ArrayList())

    /**
     * Returns the owner-scoped MyAppsViewModel, passing the AppRepository through to
     * createAppStoreViewModel as the sixth argument.
     */
    fun provideAppStoreViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository,
        appStoreRepository: AppRepository
    ) = ViewModelProvider(owner, TypedViewModelFactory(MyAppsViewModel::class) {
        createAppStoreViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository,appStoreRepository)
    }).get(MyAppsViewModel::class.java)

    /**
     * Private builder for MyAppsViewModel. Its AppConfig parameter receives the
     * RemoteConfigRepository from provideAppStoreViewModel.
     */
    private fun createAppStoreViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        appStoreRepository: AppRepository
    ):MyAppsViewModel {
        return MyAppsViewModel(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository,
            appStoreRepository
        )
    }

    /**
     * Despite the name, nothing is cached. Each call returns a new, empty LeaderboardAdapter bound
     * to the owner's lifecycle.
     */
    fun provideCourseCache(): LeaderboardAdapter {
        return LeaderboardAdapter(
            owner.lifecycle,
            arrayListOf()
        )
    }

    /**
     * TransactionHistoryAdapter is not imported, hence the qualified name. A new, empty instance
     * is returned on each call.
     */
    fun provideDialogBuffer(): app.transaction.TransactionHistoryAdapter {
        return app.transaction.TransactionHistoryAdapter(
            owner.lifecycle,
            arrayListOf()
        )
    }

    /**
     * Each call returns a new TelreniaAdapter with an empty list.
     */
    fun createCarouselAdapter(): TelreniaAdapter =
        TelreniaAdapter(owner.lifecycle, ArrayList())

    /**
     * Each call returns a new MyAppsAdapter with an empty list and the owner's lifecycle.
     */
    fun createListAdapter(): MyAppsAdapter =
        MyAppsAdapter(owner.lifecycle, ArrayList())

    /**
     * Unlike most adapters here, SubscriptionAdapter receives the owner activity itself, not its
     * lifecycle.
     */
    fun createBannerAdapter(): SubscriptionAdapter =
        SubscriptionAdapter(owner, ArrayList())

    /**
     * New, empty MilestoneListAdapter per call.
     */
    fun createMilestoneListAdapter(): MilestoneListAdapter {
        return MilestoneListAdapter(owner.lifecycle, arrayListOf())
    }

    /**
     * New, empty MilestonesAdapter per call. It is a different class from the MilestoneAdapter
     * that provideSessionBuffer returns.
     */
    fun createMilestonesAdapter(): MilestonesAdapter {
        return MilestonesAdapter(owner.lifecycle, arrayListOf())
    }

    /**
     * Returns a new ModuleListAdapter per call.
     */
    fun createFeedAdapter(): ModuleListAdapter =
        ModuleListAdapter(owner.lifecycle, ArrayList())

    /**
     * Takes the most dependencies of any method here, eleven: the shared five, then learning,
     * course and payment repositories, a downloader, a directory File and a helper, passed in that
     * order.
     */
    fun getMyLearningViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        myLearningRepository: MyLearningRepository,
        courseRepository: CourseRepository,
        orderRepository: PaymentRepository,
        fileDownloader: AssetDownloader,
        directory: File,
        currentlyLearningHelper: CurrentlyLearningHelper,

        ): MyLearningViewModel {
        // Every dependency here is fixed at first creation. Passing another MyLearningRepository or
        // helper on a later call has no effect on the cached MyLearningViewModel.
        val factory = TypedViewModelFactory(MyLearningViewModel::class) {
            MyLearningViewModel(
                networkHelper,
                tracker,
                userRepository,
                remoteConfigRepository,
                appMetricRepository,
                myLearningRepository,
                courseRepository,
                orderRepository,
                fileDownloader,
                directory,
                currentlyLearningHelper,

                )
        }
        return ViewModelProvider(owner, factory)[MyLearningViewModel::class.java]
    }

    /**
     * New, empty AddressAdapter bound to the owner's lifecycle.
     */
    fun createAddressAdapter(): AddressAdapter {
        return AddressAdapter(owner.lifecycle, arrayListOf())
    }

    /**
     * Builds the InformationAdapter from the imported information package.
     */
    fun createCarouselAdapter2(
    ): InformationAdapter =
        InformationAdapter(
            owner.lifecycle,
            ArrayList()
        )

    /**
     * A different class with the same simple name as the adapter above. The package-qualified name
     * keeps the two apart.
     */
    fun createInformationAdapter(): information2.InformationAdapter {
        return information2.InformationAdapter(owner.lifecycle, arrayListOf())
    }

    /**
     * Returns a ProfileFrameViewModel, unrelated to the OnboardingSelectionViewModel that
     * createSessionViewModel returns despite the similar name.
     */
    fun provideSessionViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository
    ) = ViewModelProvider (owner, TypedViewModelFactory(ProfileFrameViewModel::class) {
        createProfileFrameViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository)
    }).get(ProfileFrameViewModel::class.java)

    /**
     * Private builder for ProfileFrameViewModel. Its AppConfig parameter receives a
     * RemoteConfigRepository from provideSessionViewModel.
     */
    private fun createProfileFrameViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): ProfileFrameViewModel {
        return ProfileFrameViewModel(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository
        )
    }

    /**
     * Expression body, so the return type is inferred as ProgrammingSectionAdapter. It is a new
     * instance on each call.
     */
    fun createTabPagerAdapter() = ProgrammingSectionAdapter(owner.lifecycle, ArrayList())

    /**
     * Returns the owner-scoped AppDetailsViewModel. The AppRepository and ShareRepository are the
     * sixth and seventh arguments.
     */
    fun provideShareViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository,
        appStoreRepository: AppRepository,
        shareRepository: ShareRepository
    ) = ViewModelProvider(owner, TypedViewModelFactory(AppDetailsViewModel::class) {
        createAppDetailsViewModel(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository,
            appStoreRepository,
            shareRepository
        )
    }).get(AppDetailsViewModel::class.java)

    /**
     * Builds AppDetailsViewModel with the two extra repositories after the shared five, in the
     * order the constructor takes them.
     */
    private fun createAppDetailsViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        appStoreRepository: AppRepository,
        shareRepository: ShareRepository
    ):AppDetailsViewModel {
        return AppDetailsViewModel(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository,
            appStoreRepository,
            shareRepository
        )
    }

    /**
     * Returns a new MilestoneAdapter per call, not a buffer. The list starts empty.
     */
    fun provideSessionBuffer(): MilestoneAdapter {
        return MilestoneAdapter(
            owner.lifecycle,
            arrayListOf()
        )
    }

    /**
     * Returns a new RewardPathwayAdapter. Like SubscriptionAdapter, it takes the owner activity
     * rather than its lifecycle.
     */
    fun provideQuizBuffer(): RewardPathwayAdapter {
        return RewardPathwayAdapter(
            owner,
            arrayListOf()
        )
    }

    /**
     * Returns the owner-scoped SharedVideoViewModel, built inline from the five shared
     * dependencies when the store has none.
     */
    fun getSubjectViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,

        ): SharedVideoViewModel {
        val factory = TypedViewModelFactory(SharedVideoViewModel::class) {
            SharedVideoViewModel(
                networkHelper,
                tracker,
                userRepository,
                remoteConfigRepository,
                appMetricRepository,

                )
        }
        return ViewModelProvider(owner, factory)[SharedVideoViewModel::class.java]
    }
}
