/*
 * Supplies the carousel fragment's view model by passing its five dependencies straight to
 * BaseViewModel.
 */
package login.carousel

import analytics.EventLogger
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository

class LoginCarouselViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository,
    appMetricRepository) {

    /**
     * It is left empty because the page's data comes from fragment arguments.
     */
    override fun loadInitialData() {
    }

}
