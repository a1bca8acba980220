/*
 * View model for the quality dialog. It only passes its dependencies on to BaseViewModel and adds
 * no state of its own.
 */
package app.video.quality

import analytics.EventLogger
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.UserRepository

class VideoQualityViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    companion object VideoQualityViewModelFactory

    /**
     * Empty, so creating this view model starts no loading.
     */
    override fun loadInitialData() {
        // NO-OP
    }
}
