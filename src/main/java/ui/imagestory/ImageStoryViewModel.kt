/*
 * A view model for the image story screen that only hands shared services to BaseViewModel and
 * holds a ShareRepository; its initial-data hook loads nothing.
 */
package ui.imagestory

import analytics.EventLogger
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.ShareRepository
import app.remote.repository.UserRepository

class ImageStoryViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    private val shareRepository: ShareRepository
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {
    override fun loadInitialData() {
    }

    companion object
}
