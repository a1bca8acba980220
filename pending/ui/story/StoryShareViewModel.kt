/*
 * A view model for story sharing that hands its collaborators to BaseViewModel and keeps a
 * ShareRepository of its own.
 */
package ui.story

import analytics.EventLogger
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.ShareRepository
import app.remote.repository.UserRepository

class StoryShareViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricRepository: AppMetricsRepository,
    private val shareRepository: ShareRepository
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {
    /**
     * The override has an empty body, so this view model does no initial loading itself.
     */
    override fun loadInitialData() {}

    companion object
}
