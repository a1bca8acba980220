/*
 * Backs the outro screen: it hands its injected network, logging, user, config and metrics
 * dependencies to BaseViewModel and adds no state of its own.
 */
package rewind.outro

import analytics.EventLogger
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import javax.inject.Inject

class RewindOutroViewModel @Inject constructor(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
) : BaseViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository
) {
    /**
     * Left empty because this screen loads no initial data.
     */
    override fun loadInitialData() {
    }

    companion object
}
