/*
 * Declares a view model that only forwards its network, logging, user, config and metrics
 * dependencies to BaseViewModel, and whose loadInitialData loads nothing.
 */
package app.jumble.viewmodel

import analytics.EventLogger
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository

class JumbleViewModel constructor(
    networkHelper: NetworkHelper,
    tracker: EventLogger, userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
) : BaseViewModel(
    networkHelper,tracker, userRepository, remoteConfigRepository, appMetricRepository
) {

    override fun loadInitialData() {

    }

    companion object
}
