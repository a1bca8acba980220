/*
 * Passes its five injected dependencies unchanged to LiveDataViewModel and adds no state of its
 * own. The loadInitialData override has an empty body, so calling it loads nothing.
 */
package ui.lesson

import app.base.LiveDataViewModel
import app.network2.NetworkHelper
import analytics.EventLogger
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository

class LessonListViewModel constructor(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
) : LiveDataViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    companion object {}

    override fun loadInitialData() {

    }

}
