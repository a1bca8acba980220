/*
 * Declares a view model with the standard base dependencies and no state of its own.
 * loadInitialData is empty, so it adds no data loading beyond what BaseViewModel does.
 */
package app.lesson3

import analytics.EventLogger
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository

class LessonViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
): BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    companion object {
    }

    override fun loadInitialData() {
    }
}
