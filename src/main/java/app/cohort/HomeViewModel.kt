/*
 * Defines a view model that hands its five dependencies straight to BaseViewModel and adds no
 * state or behaviour of its own. Its initial-data hook is empty, so it loads nothing itself.
 */
package app.cohort

import analytics.EventLogger
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.UserRepository

class HomeViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    override fun loadInitialData() {
    }

}
