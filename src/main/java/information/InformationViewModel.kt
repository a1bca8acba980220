/*
 * Forwards its five collaborators to LiveDataViewModel and adds no state of its own.
 */
package information

import analytics.EventLogger
import app.base.LiveDataViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository

class InformationViewModel(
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
    /**
     * Both overrides here have empty bodies, so this class neither loads data itself nor records
     * the position that selectItem receives from a row click.
     */
    override fun loadInitialData() {

    }

    fun selectItem(adapterPosition: Int) {

    }


}
