/*
 * View model for TickMedalDialog that only forwards its five dependencies to BaseViewModel. It
 * loads nothing and its companion is empty.
 */
package app.reward.dialog

import analytics.EventLogger
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository

class TickViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
) : BaseViewModel(
    networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository
) {

    companion object Factory {
    }

    /**
     * Empty because the dialog reads its Tick from fragment arguments, not from this model.
     */
    override fun loadInitialData() {

    }
}
