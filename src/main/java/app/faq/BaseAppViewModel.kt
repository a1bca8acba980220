/*
 * Gives screens a BaseViewModel that loads nothing of its own: it only passes its five
 * dependencies to the base class and leaves loadInitialData empty. FaqDialogFragment uses it to
 * get the shared base behaviour.
 */
package app.faq

import analytics.EventLogger
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository

class BaseAppViewModel constructor(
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

    companion object {}

    override fun loadInitialData() {
    }

}
