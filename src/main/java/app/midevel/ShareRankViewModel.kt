/*
 * View model behind the rank share sheet. It exposes resultEvent, which the sheet observes to
 * start link sharing, returns the current user's name and logs where a next-quiz click came from.
 * Every constructor dependency is passed straight to BaseViewModel.
 */
package app.midevel

import androidx.lifecycle.MutableLiveData
import analytics.EventLogger
import app.base.BaseViewModel
import app.home.model.DeeplinkShareMetaData
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import javax.inject.Inject

class ShareRankViewModel  @Inject constructor(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository,appMetricRepository) {
    val resultEvent = MutableLiveData<DeeplinkShareMetaData>()

    /**
     * Does nothing, so this view model starts no loading of its own.
     */
    override fun loadInitialData() {}
    /**
     * Returns null when there is no user or the user has no name. The sheet substitutes its own
     * fallbacks in that case.
     */
    fun getUserName(): String? = userRepository.user?.name
    fun trackShareSource(source: String) {
        tracker.logQuizNextQuizClick(source)
    }

    companion object
}
