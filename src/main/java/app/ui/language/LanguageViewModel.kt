/*
 * Supplies the language picker's view model, which only passes its injected dependencies to
 * BaseViewModel. Its initial load does nothing, because the dialog builds its rows from its own
 * arguments.
 */
package app.ui.language

import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import analytics.EventLogger
import javax.inject.Inject

class LanguageViewModel
    @Inject
    constructor(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
    ) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {
        override fun loadInitialData() {
        }

        companion object
    }
