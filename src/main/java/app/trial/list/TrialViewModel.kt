/*
 * Passes its network, logging, user, remote config and metrics dependencies straight to
 * LiveDataViewModel and adds nothing of its own. TrialInfoViewHolder casts its view model to this
 * type.
 */
package app.trial.list

import analytics.EventLogger
import app.base.LiveDataViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository

class TrialViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
) : LiveDataViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository
) {

    /**
     * Empty override: this view model loads no initial data itself.
     */
    override fun loadInitialData() {
    }
}
