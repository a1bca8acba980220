/*
 * Holds one boolean flag for observers. setFlag wraps each value in an Event and assigns it to
 * flagLiveData, and loadInitialData does nothing.
 */
package app.flags

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import analytics.EventLogger
import app.util.Event

class FlagViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    companion object
    val flagLiveData = MutableLiveData<Event<Boolean>>()


    override fun loadInitialData() {

    }

    fun setFlag(flag: Boolean) {
        // Assigning value rather than posting it means this must run on the main thread. Each call
        // makes a new Event, so observers are notified even when the flag is unchanged.
        flagLiveData.value = Event(flag)
    }
}
