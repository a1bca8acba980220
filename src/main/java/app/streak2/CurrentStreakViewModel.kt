/*
 * A view model for the current streak fragment that passes its five dependencies to BaseViewModel
 * and adds nothing else. The fragment builds its whole list from its arguments.
 */
package app.streak2

import analytics.EventLogger
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository

class CurrentStreakViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
) : BaseViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository
) {

    /**
     * The empty override leaves this view model with no initial data to load.
     */
    override fun loadInitialData() {
    }

    companion object

}
