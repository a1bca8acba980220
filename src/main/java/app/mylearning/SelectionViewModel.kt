/*
 * Holds the selected tab index as observable LiveData and loads no initial data. setSelectedTab
 * writes the value synchronously, so it must be called on the main thread.
 */
package app.mylearning

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import analytics.EventLogger

class SelectionViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    val selectedTab = MutableLiveData<Int>()

    override fun loadInitialData() {}

    fun setSelectedTab(position: Int) {
        selectedTab.value = position
    }
}
