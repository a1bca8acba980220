/*
 * Passes its five dependencies straight to BaseViewModel and adds two LiveData holders typed Any.
 * Both are private, so only this class can set or observe them, and loading initial data does
 * nothing.
 */
package app.alertdialog

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository

class DualStoreViewModel(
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
    /**
     * Typed Any, so any value can be posted and readers must cast it themselves.
     */
    private val primaryStore  = MutableLiveData<Any>()
    private val secondaryStore  = MutableLiveData<Any>()
    override fun loadInitialData() {

    }
}
