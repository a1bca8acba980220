/*
 * Forwards the result screen's two button taps to the shared tracker, each tagged with the
 * caller's source string, and starts no loading of its own.
 */
package app.quiz3

import analytics.EventLogger
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository

/** The quiz result screen's view model: it reports which of the screen's buttons was used. */
class QuizResultViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    /**
     * Empty, so whenever the base class runs its initial load, this view model makes no requests.
     */
    override fun loadInitialData() {
    }

    /**
     * The source string goes to the tracker unchanged, so the event carries whatever tag the
     * caller chose.
     */
    fun logPlayQuizClicked(source: String) {
        tracker.logQuizNextQuizClick(source)
    }

    fun logLeaderboardClicked(source: String) {
        tracker.logQuizViewLeaderboardClick(source)
    }
}
