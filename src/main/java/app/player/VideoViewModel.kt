/*
 * Defines a view model that hands all five constructor dependencies straight to BaseViewModel and
 * adds no state or behaviour of its own.
 */
package app.player

import analytics.EventLogger
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository

class VideoViewModel(networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository) :
    BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {


    /**
     * The body is empty, so this class loads no initial data itself.
     */
    override fun loadInitialData() {
    }
}
