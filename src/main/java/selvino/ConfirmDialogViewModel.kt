/*
 * Holds no state for a text or image dialog, and logs an analytics event when the dialog's
 * confirming action is taken. Its loadInitialData does nothing.
 */
package selvino

import analytics.EventLogger
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository

class ConfirmDialogViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
) : BaseViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository
) {

    override fun loadInitialData() {
    }

    fun onConfirm() {
        tracker.logShowTextDialogCloseClick()
    }

    companion object {}
}
