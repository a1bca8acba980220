/*
 * A view model that forwards all five constructor dependencies straight to BaseViewModel and holds
 * a single Boolean signal; loadInitialData is an empty override, so creating it starts no work.
 */
package adminviewmodel

import analytics.EventLogger
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository

class AdminViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    private val restartSignal = MutableLiveData<Boolean>()

    override fun loadInitialData() {
    }

    /**
     * Exposed as LiveData so observers can read the signal but cannot set it.
     */
    fun restartEvent(): LiveData<Boolean> = restartSignal
}
