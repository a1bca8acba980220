/*
 * Exposes one on/off setting backed by the ad-shown flag in the metrics repository from the base
 * class. isEnabled reads that flag and setEnabled writes it, and the view model keeps no copy of
 * its own.
 */
package app.preferences2

import analytics.EventLogger
import base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import repository.UserRepository

class PreferencesViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    companion object
    /**
     * Nothing is preloaded, because every read goes straight to the repository.
     */
    override fun loadInitialData() { }

    fun isEnabled(): Boolean = getAppMetricRepository().isAdShown()

    fun setEnabled(checked: Boolean) { getAppMetricRepository().setAdShown(checked) }
}
