/*
 * Drives a checkout screen: it fetches commodity details, a product price and an order, starts an
 * order and verifies a payment, each through a repository flow, and exposes results and loading
 * flags as LiveData. Every request first runs a base-class network check and does nothing further
 * when that check fails. Each launched request sets its loading flag to true, then clears it
 * either when a value is collected or in the catch block. Payment verification runs in
 * GlobalScope, while the other requests are tied to viewModelScope.
 */
package app.checkout

import analytics.EventLogger
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.PaymentRepository
import app.remote.repository.RewardRepository
import app.remote.repository.UserRepository
import app.util.CheckoutAction
import app.util.Resource
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fendavo.data.remote.response.CommodityDetailsData
import com.fendavo.data.remote.response.InitiateOrderData
import com.fendavo.data.remote.response.PaymentOrderData
import com.fendavo.data.remote.response.common.CommodityProductPrice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class CheckoutViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    private var rewardRepository: RewardRepository,
    private var orderRepository: PaymentRepository
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    val detailsLoading = MutableLiveData<Boolean>()
    val commodityDetails = MutableLiveData<CommodityDetailsData>()

    companion object
    /**
     * Only ever receives Resource.success values; failures of initiateOrder go to
     * handleNetworkError and never reach this field.
     */
    val initiateOrderResult = MutableLiveData<Resource<InitiateOrderData>>()
    val initiateOrderLoading = MutableLiveData<Boolean>()
    val paymentLoading = MutableLiveData<Boolean>()
    val paymentOrder = MutableLiveData<PaymentOrderData>()
    val priceLoading = MutableLiveData<Boolean>()
    val price = MutableLiveData<CommodityProductPrice>()


    override fun loadInitialData() {
        // No initial data fetch needed for this ViewModel.
    }

    /**
     * Read from the config repository's paymentConnectWaMsg on each access; nothing is cached
     * here.
     */
    val userCurrency: String
        get() = remoteConfigRepository.paymentConnectWaMsg

    fun loadOrder(orderId: String) {
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                orderRepository.fetchOrder(orderId)
                    .catch { throwable ->
                        handleNetworkError(throwable)
                    }
                    .collect {
                    }
            }
        }
    }

     /**
      * Unlike the other loaders, it checks the network with checkNetworkWithEvent and passes true
      * as the second argument of handleNetworkError.
      */
     fun loadCommodityDetails(id: String) {
        if (checkNetworkWithEvent()) {
            viewModelScope.launch {
                // On success the flag is cleared only after commodityDetails is set, so an
                // observer that sees false finds the new details already in place.
                detailsLoading.value = true
                rewardRepository.fetchCommodityDetails(id)
                    .catch { throwable ->
                        detailsLoading.value = false
                        handleNetworkError(throwable, true)

                    }.collect {
                        commodityDetails.value = it
                        detailsLoading.value = false
                    }
            }
        }
    }

    fun loadProductPrice(productId: String) {
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                priceLoading.value = true
                orderRepository.fetchProductDetails(productId)
                    .catch { throwable ->
                        priceLoading.value = false
                        handleNetworkError(throwable)

                    }.collect {
                        // Price is set before priceLoading turns false, so observers reacting to
                        // the flag see the fresh price.
                        price.value= it
                        priceLoading.value = false
                    }
            }
        }
    }
    /**
     * Initiates a payment and handles the response and states.
     */
    fun initiateOrder(
        productId:String,
        amount:Double,
        payable:Double,
        currency:String,
        discount:String?,
        product_id:String?,
        isRenewal: Boolean
    ) {
        // Returns before any loading flag is set, so a failed network check leaves
        // initiateOrderLoading unchanged.
        if (!checkNetworkWithMessage()) return

        viewModelScope.launch {
            initiateOrderLoading.value = true
            // Both productId and product_id are forwarded as given, and the last argument is
            // always null from this call.
            orderRepository.initiateOrder(
                productId ,
                amount,
                payable,
                currency,
                discount,
                product_id,
                isRenewal,
                null
            )
                .catch { throwable ->
                    handleNetworkError(throwable)
                    initiateOrderLoading.value = false
                }
                .collect {
                    // Here the flag is cleared before the result is posted, the reverse of the
                    // order used for details and price.
                    initiateOrderLoading.value = false
                    initiateOrderResult.value = Resource.success(it)
                }
        }
    }

    /**
     * Verifies payment and emits states.
     */
    fun verifyPayment(
        orderId: String,
        razorpayOrderId: String,
        razorpayPaymentId: String,
        razorpaySignature: String
    ) {
        if (!checkNetworkWithMessage()) return

        // GlobalScope, so verification is not cancelled when this view model is cleared; on the main
        // thread, as LiveData is set.
        GlobalScope.launch(Dispatchers.Main) {
            // Runs on the main dispatcher, so setValue is used directly, and these writes can
            // still happen after the view model is cleared.
            paymentLoading.value = true
            orderRepository.verifyPayment(orderId, razorpayOrderId, razorpayPaymentId, razorpaySignature)
                .catch { throwable ->
                    handleNetworkError(throwable)
                    paymentLoading.value = false

                }
                .collect {
                    paymentLoading.value = false
                    paymentOrder.value = it
                }
        }
    }

    /**
     * Tracks user interaction with checkout actions.
     */
    fun trackOptionSelected(option: CheckoutAction, category: String, id: String) {
        // The logger receives the action's label rather than the enum, together with the category
        // and id as given.
        tracker.logRewardCommodityDetailClick(option.label, category, id )
    }

}
