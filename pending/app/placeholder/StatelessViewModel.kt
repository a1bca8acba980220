/*
 * A view model with no behaviour of its own: it hands its five dependencies straight to
 * BaseViewModel.
 */
package app.placeholder

import analytics.EventLogger
import base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import repository.UserRepository

class StatelessViewModel(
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

    /**
     * The empty override means this view model loads no initial data of its own.
     */
    override fun loadInitialData() {
    }

    companion object

}
