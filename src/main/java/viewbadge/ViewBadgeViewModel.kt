/*
 * Holds the signed-in user's name for the badge screen: loadInitialData copies it from the user
 * repository into greeting, which the screen observes.
 */
package viewbadge

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository

/**
 * View model of ViewBadgeActivity: greets the signed-in user by name.
 */
class ViewBadgeViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    val greeting = MutableLiveData<String?>()

    override fun loadInitialData() {
        // Null whenever the repository holds no user, so observers of greeting must handle a null
        // value.
        greeting.value = userRepository.user?.name
    }
}
