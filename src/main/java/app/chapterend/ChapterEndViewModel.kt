/*
 * Supplies the chapter-end screen's view model. It passes its five dependencies to BaseViewModel
 * unchanged and loads nothing at start.
 */
package app.chapterend

import analytics.EventLogger
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.UserRepository

class ChapterEndViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricRepository: AppMetricsRepository
) : BaseViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository
) {

    /**
     * It stays empty because the fragment fills its views only from its own arguments.
     */
    override fun loadInitialData() {
        // do nothing.
    }
}
