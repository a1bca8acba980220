/*
 * Backs the audio assistance toggle: it loads no data at start, ends page tracking on back, and
 * reports each toggle to the event logger.
 */
package app.audioassistance

import analytics.EventLogger
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository

class AudioAssistanceViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    /**
     * Left empty: nothing is fetched when the screen opens.
     */
    override fun loadInitialData() {
    }

    /**
     * Passes the caller's screen name to the base endPageTracking.
     */
    fun sendBackEvent(screenName: String) = endPageTracking(screenName)

    /** Reports the new state; the screen stores it through AudioUrlHelper. */
    fun onAudioAssistanceToggled(enabled: Boolean) = tracker.logAudioAssistantOptedStatus(enabled)
}
