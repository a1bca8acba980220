/*
 * Decides what a retry on the no-connectivity screen does. With no network it posts the "still no
 * connection" error through defaultErrorMessage. Otherwise it sets retryEvent for the fragment to
 * act on.
 */
package noconnectivity

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import app.util.Resource
import analytics.EventLogger
import com.fendavo.AppResources

class NoConnectivityViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    val retryEvent = MutableLiveData<Boolean>()

    override fun loadInitialData() {
    }

    fun onRetryClicked() {
        if (!isNetworkAvailable()) {
            defaultErrorMessage.value = Resource.error(AppResources.string.msg_no_connect_still)
        } else {
            retryEvent.value = true
        }
    }

    /**
     * Only records the retry with the tracker. The fragment calls it after onRetryClicked whatever
     * the connectivity result.
     */
    fun reloadData() {
        tracker.logConnectivityRetry()
    }
}
