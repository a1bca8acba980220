/*
 * Exposes a boolean progress LiveData for observers. showProgress is the only writer in this class
 * and only ever sets it to true, so nothing here turns it back off.
 */
package app.viewmodel4

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository

class LoadingViewModel(networkHelper: NetworkHelper,
                       tracker: EventLogger,
                       userRepository: UserRepository,
                       remoteConfigRepository: AppConfig,
                       appMetricRepository: AppMetricsRepository) :
    BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    private val progressLiveData = MutableLiveData<Boolean>()
    val progress: MutableLiveData<Boolean>
        get() = progressLiveData

    fun showProgress() {
        // Assigning value, which LiveData allows only on the main thread, notifies active
        // observers at once.
        progressLiveData.value = true
    }

    override fun loadInitialData() {}

    companion object
}
