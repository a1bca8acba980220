/*
 * Extends BaseViewModel with the same five dependencies as RegionPickerViewModel. It adds no live
 * data, no selection event and no members of its own: its companion object and loadInitialData are
 * both empty.
 */
package app.region.picker

import analytics.EventLogger
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository

class RegionPickerViewModelDefault(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
) : BaseViewModel(
    networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository
) {

    companion object {
    }

    override fun loadInitialData() {

    }
}
