/*
 * Passes all five dependencies straight to LiveDataViewModel. loadInitialData does nothing, so no
 * data is fetched when the view model starts.
 */
package app.list

import analytics.EventLogger
import app.base.LiveDataViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository

class SelectionViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
) : LiveDataViewModel(
        networkHelper,
        tracker,
        userRepository,
        remoteConfigRepository,
        appMetricRepository
) {

    override fun loadInitialData() = Unit

    /**
     * Receives the row's adapterPosition; this body changes no state.
     */
    fun selectItem(position: Int) {
    }
}
