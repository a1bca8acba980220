/*
 * Supplies the dialog's view model. It passes its five collaborators on to BaseViewModel, adds no
 * state or behavior of its own, and its initial data load does nothing.
 */
package app.video

import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import analytics.EventLogger

class VideoSpeedViewModel(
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

    companion object {}

    override fun loadInitialData() {
    }
}
