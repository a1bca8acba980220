/*
 * View model for the quiz home screen: it forwards page-view, start and go-back actions to the
 * tracker, and exposes a session token read from the stored user.
 */
package home.viewmodel

import analytics.EventLogger
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.UserRepository

class HomeViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricRepository: AppMetricsRepository,
) : BaseViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository,
) {
    companion object

    /**
     * Logs a quiz page view as the only initial load step.
     */
    override fun loadInitialData() {
        tracker.logQuizPageView()
    }

    fun getSessionToken(): String? {
        // The token is the stored user's `name` field; it is null when no user is stored.
        return userRepository.readUser()?.name
    }

    fun onQuizSelected(source: String) {
        tracker.logQuizStartClick(source)
    }

    fun onQuizDismiss(source: String) {
        tracker.logQuizGoBackClick(source)
    }

}
