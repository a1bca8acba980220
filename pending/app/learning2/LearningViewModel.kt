/*
 * Declares a view model for the learning screens that only passes its five injected dependencies
 * on to BaseViewModel; its initial load does nothing and its companion object is empty.
 */
package app.learning2

import analytics.EventLogger
import base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import repository.UserRepository

class LearningViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
) :
    BaseViewModel(
        networkHelper,
        tracker,
        userRepository,
        remoteConfigRepository,
        appMetricRepository
    ) {

    override fun loadInitialData() {

    }

    companion object
}
