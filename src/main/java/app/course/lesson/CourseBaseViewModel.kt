/*
 * Adds no data of its own. loadInitialData is empty, so everything this view model offers comes
 * from LiveDataViewModel and the five dependencies it passes through.
 */
package app.course.lesson

import analytics.EventLogger
import app.base.LiveDataViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository

class CourseBaseViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
) : LiveDataViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {


    override fun loadInitialData() {
    }

    companion object
}
