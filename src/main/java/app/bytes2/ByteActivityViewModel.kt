/*
 * Loads activity data for a ByteActivityRequest from ByteRepository and exposes the result and a
 * loading flag through LiveData. fetchActivity first runs the base class's network check, then
 * collects the repository flow in viewModelScope, storing each emission in activityData and
 * passing any upstream error to handleNetworkError. loadInitialData does nothing, so data arrives
 * only when fetchActivity is called.
 */
package app.bytes2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.EventLogger
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.ByteRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.UserRepository
import com.fendavo.data.remote.request.ByteActivityRequest
import com.fendavo.data.remote.response.ByteActivityData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class ByteActivityViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricRepository: AppMetricsRepository,
    private val byteRepository: ByteRepository
) : BaseViewModel(
    networkHelper = networkHelper,
    tracker = tracker,
    userRepository = userRepository,
    remoteConfigRepository = remoteConfigRepository,
    appMetricRepository = appMetricRepository
) {

    companion object

    /**
     * True only from the start of a fetch until its first emission or error, and set false when
     * the network check fails.
     */
    val loadingState = MutableLiveData<Boolean>()
    val activityData = MutableLiveData<ByteActivityData>()

    override fun loadInitialData() {
        //no-op
    }

    fun fetchActivity(request: ByteActivityRequest) {
        // Nothing is launched when checkNetworkWithMessage returns false; loadingState is then
        // set to false, so the screen can offer the check button again.
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                // viewModelScope launches on the main dispatcher, so assigning value directly here
                // is valid.
                loadingState.value = true
                byteRepository.fetchActivity(request)
                    .catch {
                        loadingState.value = false
                        handleNetworkError(it)
                    }
                    .collect { activityDetail ->
                        loadingState.value = false
                        activityData.value = activityDetail
                    }
            }
        } else {
            loadingState.value = false
        }
    }

}
