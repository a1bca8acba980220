/*
 * A view model that loads nothing at start and only forwards call-to-action clicks to the shared
 * event logger.
 */
package app.analytics

import analytics.EventLogger
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository

class AnalyticsViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricsRepository: AppMetricsRepository
) : BaseViewModel(
    networkHelper, tracker, userRepository, remoteConfigRepository, appMetricsRepository
) {
    companion object {}
    
    override fun loadInitialData() = Unit

    /**
     * Both values go to the logger unchanged, nulls included.
     */
    fun trackAction(action: String?, res: String?) {
        tracker.logEventInfoCtaClick(action, res)
    }
}
