/*
 * Loads one order's details from PaymentRepository and publishes them, along with a loading flag,
 * for a screen to observe. loadInitialData does nothing, so data arrives only when the screen
 * calls loadOrder with an id. trackOrder only forwards the id to the tracker.
 */
package app.order

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.PaymentRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.UserRepository
import com.fendavo.data.remote.response.OrderDetailsData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class OrderDetailsViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricRepository: AppMetricsRepository,
    private val orderRepository: PaymentRepository
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    companion object

    val loadingState = MutableLiveData<Boolean>()
    val orderDetailsState = MutableLiveData<OrderDetailsData>()

    /**
     * This is a getter, so the value is read again from remoteConfigRepository on every access and
     * is never cached.
     */
    val orderId get() = remoteConfigRepository.getOrderDetailWaMsg()

    override fun loadInitialData() {

    }

    /**
     * If checkNetworkWithEvent returns false, neither state changes. Otherwise loadingState turns
     * true inside the coroutine, and both the error and success paths set it back to false.
     */
    fun loadOrder(id: String) {
        if (checkNetworkWithEvent()) {
            viewModelScope.launch {
                loadingState.value = true
                orderRepository.getOrderDetails(id)
                    .catch {
                        error -> loadingState.value = false
                        handleNetworkError(error, true)
                    }
                    .collect {
                        data -> orderDetailsState.value = data
                        loadingState.value = false
                    }
            }
        }
    }

    fun trackOrder(id: String) {
        tracker.logRewardTransactionHelpClick(id)
    }
}
