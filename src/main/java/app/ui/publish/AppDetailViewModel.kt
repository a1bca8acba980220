/*
 * Supports the publish status sheet: it loads no initial data, supplies the store target read from
 * remote config, and logs an analytics view event for a published app id. All dependencies pass
 * straight through to BaseViewModel.
 */
package app.ui.publish

import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository

import analytics.EventLogger

class AppDetailViewModel(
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
    fun getStoreAppId(): String {
        return remoteConfigRepository.getAppPublishLandingSectionName()
    }

    fun loadApp(appId: String) {
        tracker.logCelebrateAppPublishView(appId)
    }

    companion object
}
