/*
 * Declares the view model type used by the prepare-course dialog. It only passes its five
 * dependencies to BaseViewModel, and its loadInitialData does nothing.
 */
package prepare.course

import analytics.EventLogger
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository

class PrepareCourseViewModel(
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
    companion object {}

    override fun loadInitialData() {

    }
}
