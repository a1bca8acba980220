/*
 * Supplies the view model behind each MilestoneViewHolder, built on LiveDataViewModel with the
 * shared network, tracking, user, config and metrics dependencies, and loads no initial data.
 */
package app.milestones

import analytics.EventLogger
import app.base.LiveDataViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository

/**
 * Handles [MilestoneViewHolder] data processing.
 */

class MilestonePresenter(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
) : LiveDataViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {
    override fun loadInitialData() {
        // Nothing to do for now
    }


    /**
     * Called from MilestoneViewHolder.onItemClicked with that holder's adapter position.
     */
    fun selectMilestone(position: Int) {
    }
}
