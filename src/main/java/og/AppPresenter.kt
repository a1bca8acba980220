package og

import analytics.EventLogger
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository

/**
 * The view-app screen's model: orientation and base URL from remote config, and its events.
 */
class AppPresenter(
    networkHelper: NetworkHelper, tracker: EventLogger,
    userRepository: UserRepository, remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
) : BaseViewModel(
    networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository
) {
    /** A link to open outside the app once; taken (cleared) by the first read. */
    private var pendingUrl: String? = null

    override fun loadInitialData() {
    }

    fun isLandscapeEnabled(): Boolean = remoteConfigRepository.isShowViewAppInLandscape

    fun getBaseUrl(): String = remoteConfigRepository.getProdStorePrefixUrl()

    fun getPendingUrl(): String? = pendingUrl.also { pendingUrl = null }

    fun logScreenEvent(screenName: String, courseId: String) {
        tracker.logCourseCardClick(screenName, courseId)
    }

    fun onScreenClosed(screenName: String) {
        endPageTracking(screenName)
    }
}
