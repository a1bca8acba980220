/*
 * Each server call here first runs a connectivity check from the base class and does nothing when
 * it fails. Each request is collected in viewModelScope, so it stops when the view model is
 * cleared. fetchCommodity must succeed before initiateBuy or markPaymentFailed can act, since both
 * read the loaded details. A paid purchase runs in order: initiatePayment posts orderInitiated,
 * then the screen reports the outcome through verifyPayment on success or markPaymentFailed on
 * failure.
 */
package com.fendavo.ui.reward.commodity

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.PaymentRepository
import app.remote.repository.RewardRepository
import app.remote.repository.UserRepository
import app.util.CommodityAction
import app.util.Event
import com.fendavo.data.remote.response.CommodityDetailsData
import com.fendavo.data.remote.response.InitiateOrderData
import com.fendavo.data.remote.response.PaymentOrderData
import com.fendavo.data.remote.response.common.CommodityProductPrice
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * A reward commodity's detail: loads it, claims a free one, and starts, verifies or fails the
 * order of one that is paid with coins and money.
 */
class RewardCommodityViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    private val rewardRepository: RewardRepository,
    private val paymentRepository: PaymentRepository,
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    /**
     * Set only by fetchCommodity. initiateBuy takes the price from here and markPaymentFailed
     * takes the product id, so both return silently until a load has succeeded.
     */
    val commodityDetails = MutableLiveData<CommodityDetailsData>()
    /**
     * Shared by fetchCommodity, initiatePayment and verifyPayment. Each sets it true before its
     * request and false again on either a result or an error.
     */
    val paymentProgress = MutableLiveData<Boolean>()
    val buyProgress = MutableLiveData<Boolean>()
    val buyLoadingState = MutableLiveData<Boolean>()
    /**
     * A new Event for each order the server starts in initiatePayment.
     */
    val orderInitiated = MutableLiveData<Event<InitiateOrderData>>()
    val paymentSuccess = MutableLiveData<PaymentOrderData>()
    val paymentLoading = MutableLiveData<Boolean>()
    /**
     * The price asked for again by markPaymentFailed after the unpaid order is dropped.
     */
    val priceUpdate = MutableLiveData<CommodityProductPrice>()

    /**
     * Nothing is loaded up front; the screen passes the commodity id to fetchCommodity.
     */
    override fun loadInitialData() {}

    fun fetchCommodity(commodityId: String) {
        if (!checkNetworkWithEvent()) return
        viewModelScope.launch {
            paymentProgress.value = true
            rewardRepository.fetchCommodityDetails(commodityId)
                .catch { paymentProgress.value = false; handleNetworkError(it) }
                .collect { paymentProgress.value = false; commodityDetails.value = it }
        }
    }

    /** A commodity that costs nothing is ordered at once; the screen then loads it again. */
    fun initiateBuy(productId: String) {
        if (!checkNetworkWithMessage()) return
        // Without loaded details there is no price, so nothing is ordered.
        val price = commodityDetails.value?.product?.price ?: return
        viewModelScope.launch {
            buyLoadingState.value = true
            // Sends the loaded original price, discounted price and currency, with null as the
            // last argument.
            paymentRepository.placeFreeOrder(productId, price.original, price.discounted, price.currency, null)
                .catch { buyProgress.value = false; handleNetworkError(it) }
                .collect { buyLoadingState.value = false }
        }
    }

    fun initiatePayment(
        productId: String,
        amount: Double,
        discountedAmount: Double,
        currency: String,
        addressId: String?,
        couponCode: String?,
        redeemCoins: Boolean,
    ) {
        if (!checkNetworkWithMessage()) return
        viewModelScope.launch {
            paymentProgress.value = true
            // The repository passes its arguments on by position: address, coupon, coins, subscription.
            paymentRepository.initiateOrder(productId, amount, discountedAmount, currency, addressId, couponCode, redeemCoins, null)
                .catch { paymentProgress.value = false; handleNetworkError(it) }
                .collect { paymentProgress.value = false; orderInitiated.value = Event(it) }
        }
    }

    fun verifyPayment(orderId: String, razorpayOrderId: String, paymentId: String, signature: String) {
        if (!checkNetworkWithMessage()) return
        viewModelScope.launch {
            paymentProgress.value = true
            paymentRepository.updateOrderPayment(orderId, razorpayOrderId, paymentId, signature)
                .catch { paymentProgress.value = false; handleNetworkError(it) }
                .collect { paymentProgress.value = false; paymentSuccess.value = it }
        }
    }

    /** The unpaid order is dropped and the price asked for again before the sheet reopens. */
    fun markPaymentFailed(orderId: String) {
        val productId = commodityDetails.value?.product?.id ?: return
        viewModelScope.launch {
            paymentLoading.value = true
            // This delete flow is collected to the end before the price request starts, so the two
            // calls run one after the other. A failed delete is reported, but the price is still
            // fetched.
            paymentRepository.deleteOrder(orderId).catch { handleNetworkError(it) }.collect {}
            paymentRepository.getCommodityProductPrice(productId)
                .catch { paymentLoading.value = false; handleNetworkError(it) }
                .collect { priceUpdate.value = it }
        }
    }

    fun getWhatsAppUrl(): String = remoteConfigRepository.getPaymentConnectWaMsg()

    fun trackCommodityAction(action: CommodityAction, category: String, productId: String) {
        // Logs the action's value together with the category and product id.
        tracker.logRewardCommodityDetailClick(action.value, category, productId)
    }
}
