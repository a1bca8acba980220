/*
 * Supplies BaseViewModel with the network, logging, user, remote config and metrics dependencies
 * it is constructed from, and declares no state of its own.
 */
package app.quiz4

import analytics.EventLogger
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.UserRepository

class StartupViewModel (
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricRepository: AppMetricsRepository
) :BaseViewModel(networkHelper,tracker,userRepository,remoteConfigRepository,appMetricRepository) {
    /**
     * The body is empty, so a call to loadInitialData on this view model performs no loading.
     */
    override fun loadInitialData() {
    }
}
