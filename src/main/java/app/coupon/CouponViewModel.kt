/*
 * Backs the coupon screen. applyCoupon asks the payment repository for a coupon's details for a
 * product and publishes each result through couponResult, while loadingState flags the request.
 * checkout only records a coupon-applied event with the tracker.
 */
package app.coupon

import analytics.EventLogger as Tracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.PaymentRepository
import app.remote.repository.UserRepository
import com.fendavo.data.remote.response.Coupon
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class CouponViewModel(
    networkHelper: NetworkHelper,
    tracker: Tracker,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    private val orderRepository: PaymentRepository
) : BaseViewModel(
    networkHelper = networkHelper,
    tracker = tracker,
    userRepository = userRepository,
    remoteConfigRepository = remoteConfigRepository,
    appMetricRepository = appMetricRepository,
) {
    val loadingState: MutableLiveData<Boolean> = MutableLiveData()
    override fun loadInitialData() {

    }

    val couponResult: MutableLiveData<Coupon> = MutableLiveData()
    /**
     * If checkNetworkWithMessage returns false, nothing is launched and neither live data changes.
     * Otherwise the flow is collected on viewModelScope, so it is cancelled along with the view
     * model.
     */
    fun applyCoupon(offerCode:String,productId:String) {
        if (checkNetworkWithMessage())
            viewModelScope.launch {
                // Set before the request starts. Within this method, only the error path below
                // sets it back to false.
                loadingState.value = true
                orderRepository.getCouponDetails(offerCode, productId)
                    .catch { e ->
                        handleNetworkError(e)
                        loadingState.value = false
                    }
                    .collect {
                        // Each value the flow emits replaces the previous one, so observers see
                        // only the latest coupon.
                        couponResult.value = it
                    }
            }
    }

    fun checkout(productId: String, offerId: String, discountedPrice: String) {
        tracker.logCouponCodeApplied(productId,offerId,discountedPrice)
    }

    companion object
}
