/*
 * View model that holds one untyped LiveData value, which the holder's bindItem pushes in through
 * setData. It adds nothing else to BaseViewModel.
 */
package app.base

import androidx.lifecycle.MutableLiveData
import analytics.EventLogger
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.UserRepository

abstract class LiveDataViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricRepository: AppMetricsRepository
) : BaseViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository
) {

    val liveData = MutableLiveData<Any>()

    /**
     * Assigning value directly means callers must be on the main thread.
     */
    fun setData(data: Any) {
        liveData.value = data
    }
}
