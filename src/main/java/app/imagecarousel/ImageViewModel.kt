/*
 * Passes its five dependencies to LiveDataViewModel. loadInitialData and onItemSelected have empty
 * bodies, so calling either one changes no state.
 */
package app.imagecarousel

import app.base.LiveDataViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import analytics.EventLogger

class ImageViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    ) : LiveDataViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository
) {

    fun onItemSelected(position: Int) {

    }

    override fun loadInitialData() {

    }

}
