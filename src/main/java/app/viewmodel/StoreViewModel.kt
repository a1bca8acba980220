/*
 * Passes its five dependencies to BaseViewModel and exposes one public MutableLiveData typed Any.
 * Outside code can both observe and set it, and loading initial data does nothing.
 */
package app.viewmodel

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository

class StoreViewModel(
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
     * Holds null until a value is set, so observers must allow for that.
     */
    val store = MutableLiveData<Any>()
    override fun loadInitialData() {

    }

    companion object
}
