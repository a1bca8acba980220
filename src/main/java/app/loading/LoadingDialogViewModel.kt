/*
 * Gives the loading dialog a view model with no behaviour of its own: the five dependencies pass
 * straight to BaseViewModel, and loadInitialData is empty, so the dialog's text comes only from
 * the fragment's arguments.
 */
package app.loading

import analytics.EventLogger
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository

class LoadingDialogViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
): BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {
    companion object {

    }

    override fun loadInitialData() {

    }

}
