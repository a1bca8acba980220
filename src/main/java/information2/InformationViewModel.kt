/*
 * View model for the information list that passes its five dependencies to LiveDataViewModel. Its
 * initial load and position selection have empty bodies and add no work of their own.
 */
package information2

import analytics.EventLogger
import app.base.LiveDataViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository

class InformationViewModel (
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
): LiveDataViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository){
    override fun loadInitialData() {
    }

    fun selectPosition(position: Int) {
    }

}
