/*
 * The view model for the user story screen passes its dependencies straight to BaseViewModel and
 * adds no behaviour, since loadInitialData does nothing. The state the fragment uses lives in the
 * injected StoryViewModel.
 */
package app.userstory

import analytics.EventLogger
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository

class UserStoryViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository

) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    override fun loadInitialData() {

    }

    companion object {}
}
