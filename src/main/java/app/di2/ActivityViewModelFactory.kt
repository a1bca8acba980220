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
import app.remote.repository.CourseRepository2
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
import app.remote.repository.UserRepository2
import app.state.TypedViewModelFactory
import app.viewmodel2.MainViewModel
import auth.phoneverification.PhoneNumberVerificationViewModel
import java.io.File
import java.util.ArrayList
import onboarding.viewmodel.OnboardingQuestionViewModel
import onboarding.viewmodel.OnboardingSelectionViewModel

// Builds the activity's view models from the shared dependencies passed in.
class ActivityViewModelFactory(private val owner: SessionAwareActivity<*>) {
    /**
     * Every factory method here begins with the same five arguments in the same order: network
     * helper, event logger, user repository, app config, metrics repository. Any extra
     * dependencies follow them. Keep that prefix when adding a method so the calls stay uniform.
     */
    /**
     * The AnalyticsUploader, named analyticsRepository, goes last, after the five shared arguments.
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
     * Returns the activity-scoped SplashViewModel. The uploader is used only the first time.
     */
    fun provideAnalyticsViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        analyticsRepository: AnalyticsUploader
    ) = ViewModelProvider(owner, TypedViewModelFactory(SplashViewModel::class) {
        createSplashViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository, analyticsRepository)
    }).get(SplashViewModel::class.java)

    private fun createLoginViewModel(
        networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository,
        appConfig: AppConfig, appMetricsRepository: AppMetricsRepository,
        loginRepository: AuthRepository
    ): LoginViewModel {
        // Arguments are passed by position, so they must follow the constructor's parameter order
        // exactly. Each call builds a fresh instance, and nothing here caches or reuses it.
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
     * This builds RegionPickerViewModelDefault from the common five dependencies only.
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
     * This builds OnboardingQuestionViewModel from the common five dependencies only.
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
     * Takes the five shared dependencies plus the local files repository and the auth repository,
     * in that order.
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
     * Carries only the five dependencies that every provider in this class shares: network helper,
     * event logger, user repository, remote config and app metrics.
     */
    private class SessionViewModelProvider(
        private val networkHelper: NetworkHelper,
        private val eventLogger: EventLogger,
        private val userRepository: UserRepository,
        private val configRepository: RemoteConfigRepository,
        private val metricsRepository: AppMetricsRepository,
    ) {

        fun build(): OnboardingSelectionViewModel =
            OnboardingSelectionViewModel(networkHelper, eventLogger, userRepository, configRepository, metricsRepository)
    }

    /**
     * The view model is kept in the owner's store, so the arguments only matter on the first call.
     */
    fun provideLoginViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        loginRepository: AuthRepository
    ): LoginViewModel = ViewModelProvider(owner, TypedViewModelFactory(LoginViewModel::class) {
        createLoginViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository, loginRepository)
    }).get(LoginViewModel::class.java)

    /**
     * Builds ForceAppUpdateViewModel from the five shared dependencies only.
     */
    fun provideHelpViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): ForceAppUpdateViewModel = ViewModelProvider(owner, TypedViewModelFactory(ForceAppUpdateViewModel::class) {
        ForceAppUpdateViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository)
    }).get(ForceAppUpdateViewModel::class.java)

    /**
     * Returns the PhoneNumberVerificationViewModel already in the store if there is one. The
     * repositories passed on later calls are ignored.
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
     * Only the five shared dependencies are needed. They are ignored if an
     * OnboardingSelectionViewModel is already stored.
     */
    fun createSessionViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository,
    ): OnboardingSelectionViewModel {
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
     * Returns the activity-scoped MainViewModel. It is built once per store.
     */
    fun provideSubscriptionViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository,
        pageFetcher: PageFetcher
    ) = ViewModelProvider(owner, TypedViewModelFactory(MainViewModel::class) {
        MainViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository, pageFetcher)
    }).get(MainViewModel::class.java)

}
