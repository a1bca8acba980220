/*
 * Backs ZenlaLiaFragment. It loads nothing up front and only reads and writes the streak-shown
 * flag kept by the app metrics repository that BaseViewModel holds.
 */
package app.zenlalia

import analytics.EventLogger
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository

class ZenlaLiaViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
) : BaseViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository
) {

    /**
     * The fragment binds from its arguments, so there is nothing to load here.
     */
    override fun loadInitialData() {}

    /** The streak page is queued once; the stored flag keeps it from coming back. */
    fun isStreakShown(): Boolean = appMetricRepository.isStreakShown()

    /**
     * The value is passed straight to the repository, and isStreakShown reads it back from there.
     */
    fun setStreakShown(shown: Boolean) = appMetricRepository.setStreakShown(shown)

}
