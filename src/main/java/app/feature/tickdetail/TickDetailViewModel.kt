/*
 * View model for the tick detail sheet. It adds nothing to BaseViewModel, and loadInitialData is
 * empty because the sheet's content comes from the fragment arguments.
 */
package app.feature.tickdetail

import analytics.EventLogger
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository

class TickDetailViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {
    override fun loadInitialData() {
    }

    companion object
}
