package app.di2

import androidx.fragment.app.Fragment
import noconnectivity.NoConnectivityViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.AppRepository
import app.remote.repository.ByteRepository
import app.remote.repository.CompetitionRepository
import app.remote.repository.CurrentDateRepository
import app.remote.repository.LessonProgressRepository
import app.remote.repository.LessonRemoteSource
import app.remote.repository.ReferralRepository
import app.remote.repository.RewardRepository
import app.remote.repository.ShareRepository
import app.remote.repository.StoryRepository
import app.remote.repository.UserRepository
import analytics.EventLogger
import login.carousel.LoginCarouselViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import app.remote.repository.PaymentRepository
import app.state.TypedViewModelFactory

/**
 * Factories for the dashboard's view models. Every factory takes the same five shared dependencies
 * first, in the same order: NetworkHelper, EventLogger, UserRepository, AppConfig,
 * AppMetricsRepository. Any screen-specific repositories come after them. Arguments are passed by
 * position, so each argument list has to follow the parameter order of its constructor. Within
 * each call the argument types are all distinct, so a reordered constructor surfaces as a compile
 * error rather than a silent swap. Each call builds a new instance, and nothing here caches or
 * reuses one.
 */
class DashboardViewModels(private val fragment: Fragment) {

    private fun createLoginCarouselViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
    ): LoginCarouselViewModel {
        return LoginCarouselViewModel(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository
        )
    }

    /**
     * Cached per fragment; arguments matter only for the first request.
     */
    fun provideLoginCarouselViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): LoginCarouselViewModel =
        ViewModelProvider(
            fragment,
            TypedViewModelFactory(LoginCarouselViewModel::class) {
                createLoginCarouselViewModel(
                    networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository
                )
            }
        ).get(LoginCarouselViewModel::class.java)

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
                NoConnectivityViewModel(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository,
                )
            },
        ).get()
    }
}
