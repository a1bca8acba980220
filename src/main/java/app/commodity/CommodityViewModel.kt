/*
 * Holds the commodity screen's view model, which gets the shared dependencies of BaseViewModel
 * plus a CommodityRepository. Its loadInitialData is empty, so the screen loads no data when it
 * starts, and nothing here reads the repository.
 */
package app.commodity

import analytics.EventLogger
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.CommodityRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.UserRepository

class CommodityViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricRepository: AppMetricsRepository,
    private val commodityRepository: CommodityRepository,
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {
    override fun loadInitialData() {
    }

    companion object
}
