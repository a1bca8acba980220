/*
 * Acts as the view model for each subject-topic row, passing its five dependencies straight to
 * LiveDataViewModel.
 */
package app.home.curriculum

import analytics.EventLogger
import app.base.LiveDataViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository

class SubjectTopicViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository:AppConfig,
        appMetricRepository: AppMetricsRepository
) : LiveDataViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {
    /**
     * The body is empty, so this view model loads nothing itself.
     */
    override fun loadInitialData() {

    }
}
