/*
 * Backs the streak sheet. loadInitialData stores the current time as the last class attempt date,
 * and navigateToNext only logs the welcome-back click.
 */
package caldetix

import analytics.EventLogger
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import java.util.Date

class StreakPresenter(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
) : BaseViewModel(
    networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository
) {

    private fun recordShownDate() {
        // Date() captures the moment this runs, so the stored value is the time the initial data
        // loaded.
        appMetricRepository.updateLastClassAttemptDate(Date())
    }

    override fun loadInitialData() {
        recordShownDate()
    }

    fun navigateToNext() = tracker.logWelcomeBackClick()

}
