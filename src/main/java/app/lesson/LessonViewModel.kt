/*
 * Lesson screen model that hands all of its dependencies to LiveDataViewModel and requests nothing
 * when the screen first loads.
 */
package app.lesson

import analytics.EventLogger
import app.base.LiveDataViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository

/**
 * A ViewModel class for lesson screen
 *
 */
class LessonViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
) : LiveDataViewModel(
    networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository
) {

    /**
     * Triggered when Lesson screen is initially loaded
     */
    override fun loadInitialData() {

    }

    companion object
}
