/*
 * Supplies the competition registration dialog's view model. It passes its dependencies straight
 * to BaseViewModel, and register only logs a start-competition click for the given id through the
 * tracker.
 */
package competition.registration

import analytics.EventLogger
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository

/**
 * ViewModel for the competition registration dialog
 */
class CompetitionViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
) : BaseViewModel(
    networkHelper = networkHelper,
    tracker = tracker,
    userRepository = userRepository,
    remoteConfigRepository = remoteConfigRepository,
    appMetricRepository = appMetricRepository,
) {
    fun register(competitionId: String) {
        tracker.logStartCompetitionDialogClick(competitionId)
    }

    /**
     * Empty body, so this view model loads nothing up front.
     */
    override fun loadInitialData() {
    }
}
