/*
 * Backs AlertDialogFragment with no data of its own. It only forwards each button click, with the
 * caller's screen tag, to the tracker it gets from BaseViewModel.
 */
package app.alertdialog

import analytics.EventLogger
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository

class AlertDialogViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
) : BaseViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository
) {

    /**
     * The dialog gets all its text from constructor arguments, so there is nothing to load.
     */
    override fun loadInitialData() {
    }

    /**
     * screenTag is passed through unchanged; the fragment calls this before running the negative
     * callback.
     */
    fun trackNegativeClick(screenTag: String) {
        tracker.logAlertDialogNegativeClick(screenTag)
    }

    fun trackPositiveClick(screenTag:String) {
        tracker.logAlertDialogPositiveClick(screenTag)
    }

    companion object
}
