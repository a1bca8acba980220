/*
 * A view model for this fragment that only passes its five dependencies to BaseViewModel. Its
 * loadInitialData override is empty, so it loads no data at start.
 */
package app.dratevio

import analytics.EventLogger
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.UserRepository

class DrateVioViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricRepository: AppMetricsRepository
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    override fun loadInitialData() {

    }

    companion object
}
