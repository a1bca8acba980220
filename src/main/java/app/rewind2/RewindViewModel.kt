/*
 * Acts as the view model type for RewindGreetingsFragment and passes its dependencies to
 * BaseViewModel. It keeps no state, and the fragment's page data goes through the shared
 * StoryViewModel instead.
 */
package app.rewind2

import analytics.EventLogger
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository

class RewindViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    /**
     * Empty, so creating this view model triggers no loading.
     */
    override fun loadInitialData() {
    }

    companion object {
    }
}
