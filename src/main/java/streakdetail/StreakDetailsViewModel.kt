package streakdetail

import analytics.EventLogger
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository

class StreakDetailsViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    override fun loadInitialData() {

    }

    fun setStreakLocked(isLocked: Boolean) {
        tracker.logStreakDetailPageOpen(isLocked)
    }

    fun getShareArgument(): String? = getCurrentUserId()
}
