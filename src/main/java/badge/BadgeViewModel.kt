/*
 * ViewModel for the badge sheet that only hands its dependencies to BaseViewModel and loads
 * nothing of its own.
 */
package badge

import analytics.EventLogger
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository

class BadgeViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    /**
     * Nothing loads here; the sheet takes all its data from its arguments.
     */
    override fun loadInitialData() = Unit

    companion object {
    }
}
