/*
 * Backs the support screen with only the shared behaviour of BaseViewModel, keeping no state of
 * its own.
 */
package app.screens

import analytics.EventLogger
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.UserRepository

class SupportViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricRepository: AppMetricsRepository
) : BaseViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository
) {
    companion object {}
    /**
     * Empty, so starting this screen triggers no data load.
     */
    override fun loadInitialData() {}
}
