/*
 * Lets a fragment use a BaseViewModel type that has no data of its own: it only forwards its five
 * dependencies to the base class, and loadInitialData does nothing.
 */
package app.share2

import analytics.EventLogger
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.UserRepository

class NoOpViewModel (

    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricRepository: AppMetricsRepository
) : BaseViewModel (
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository
) {
    companion object {}

    override fun loadInitialData() = Unit
}
