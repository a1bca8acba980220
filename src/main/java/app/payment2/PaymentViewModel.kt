/*
 * Drives a subscription purchase screen: it loads commodity plans and free-trial info, starts a
 * backend order, verifies a store purchase against that order, cancels orders and forwards
 * analytics events. Each network action first passes a base-class connectivity check, then
 * collects a repository flow and posts the results and loading flags into private MutableLiveData.
 * The screen observes these only through the matching read-only LiveData fields. Flow failures are
 * caught and handed to the base class's handleNetworkError.
 */
package app.payment2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.CommodityRepository
import app.remote.repository.PaymentRepository
import app.remote.repository.UserRepository
import analytics.EventLogger
import com.fendavo.data.model.SubscriptionFreeTrialInfo
import com.fendavo.data.model.TrialInfo
import com.fendavo.data.remote.response.CommodityPlanData
import com.fendavo.data.remote.response.InitiateOrderData
import com.fendavo.data.remote.response.PaymentOrderData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch

class PaymentViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    private val commodityRepository: CommodityRepository,
    private val orderRepository: PaymentRepository
) : BaseViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository
) {

    companion object {
    }

    /**
     * Loading flags are set true when a request starts. Because every write uses postValue, values
     * may be set from background coroutines.
     */
    private val mutableLoading: MutableLiveData<Boolean> = MutableLiveData()
    private val mutablePlans: MutableLiveData<CommodityPlanData> = MutableLiveData()
    private val mutableFreeTrialInfo: MutableLiveData<List<TrialInfo>?> = MutableLiveData()
    private val mutableSubscribeLoading: MutableLiveData<Boolean> = MutableLiveData()
    private val mutableInitiateOrder: MutableLiveData<InitiateOrderData> = MutableLiveData()
    private val mutableVerifyLoading: MutableLiveData<Boolean> = MutableLiveData()
    private val mutablePaymentOrder: MutableLiveData<PaymentOrderData> = MutableLiveData()

    val subscriptionLoading: LiveData<Boolean> = mutableLoading
    val commodityPlan: LiveData<CommodityPlanData> = mutablePlans
    val trialInfo: LiveData<List<TrialInfo>?> = mutableFreeTrialInfo
    val purchaseLoading: LiveData<Boolean> = mutableSubscribeLoading
    val initiatedOrder: LiveData<InitiateOrderData> = mutableInitiateOrder
    val orderLoading: LiveData<Boolean> = mutableVerifyLoading
    val paymentOrder: LiveData<PaymentOrderData> = mutablePaymentOrder

    override fun loadInitialData() {
    }

    /**
     * Runs in GlobalScope, so the request continues even after this ViewModel is cleared. The
     * collector is empty because only the delete request itself matters, and no loading flag is
     * touched.
     */
    fun cancelOrder(orderId: String) {
        if (checkNetworkWithMessage()) {
            GlobalScope.launch {
                orderRepository.deleteOrder(orderId)
                    .catch {
                        handleNetworkError(it)
                    }
                    .collect { }
            }
        }
    }

    /**
     * Reads remote config synchronously, without the network check the other loaders use.
     */
    fun fetchTrialInfo() {
        val info : SubscriptionFreeTrialInfo? = remoteConfigRepository.getSubscriptionFreeTrial()
        // Posts null when the remote config has no free-trial entry.
        mutableFreeTrialInfo.postValue(info?.trialInfo)
    }

    /**
     * Uses checkNetworkWithEvent rather than checkNetworkWithMessage, unlike the order methods
     * below.
     */
    fun loadCommodityPlans(productId: List<String>) {
        if (checkNetworkWithEvent()) {
            viewModelScope.launch {
                mutableLoading.postValue(true)
                // For each emitted value, the plans are posted before the loading flag is cleared.
                // On failure, the flag is cleared before the error is handled.
                commodityRepository.fetchCommodityPlans(productId)
                    .catch {
                        mutableLoading.postValue(false)
                        handleNetworkError(it)
                    }
                    .collect { data ->
                        mutablePlans.postValue(data)
                        mutableLoading.postValue(false)
                    }
            }
        }
    }

    /**
     * Launched in viewModelScope, so it is cancelled when the ViewModel is cleared. The flag is
     * set false in the catch block; a successful emission posts only the order data.
     */
    fun initiateOrder(productId: String, subscriptionId: String, amount: Double) {
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                mutableSubscribeLoading.postValue(true)
                orderRepository.initateGooglePlayOrder(productId, subscriptionId, amount)
                    .catch {
                        handleNetworkError(it)
                        mutableSubscribeLoading.postValue(false)
                    }
                    .collect { data ->
                        mutableInitiateOrder.postValue(data)
                    }
            }
        }
    }

    fun completePaymentFlow() {
        // Marks the user's profile as complete through the user repository; no network check is
        // made.
        userRepository.setProfileComplete(true)
    }

    fun logPaymentEvent(
        orderId: String,
        amount: String,
        currency: String,
        eventType: String,
        failureReason: String,
        commodityName: String
    ) {
        // Passes all six strings through to the tracker in the same order they were received.
        tracker.logSubscriptionPaymentStatus(
            orderId,
            amount,
            currency,
            eventType,
            failureReason,
            commodityName
        )
    }

    fun trackEvent(name: String, buttonId: String? = null) {
        // A null buttonId is logged as the literal "UNKNOWN", so the tracker always receives a
        // non-null value.
        tracker.logSubscriptionPlanOptionClick(name, buttonId ?: "UNKNOWN")
    }

    /**
     * Takes the backend orderId together with the store's order id and purchase token. Like
     * cancelOrder, it runs in GlobalScope, so verification is not tied to the ViewModel's
     * lifetime. The loading flag is set false when the request fails.
     */
    fun verifyPurchase(orderId: String, googleOrderId: String, purchaseToken: String) {
        if (checkNetworkWithMessage()) {
            GlobalScope.launch {
                mutableVerifyLoading.postValue(true)
                orderRepository.updateGooglePlayPayment(orderId, googleOrderId, purchaseToken)
                    .catch() {
                        handleNetworkError(it)
                        mutableVerifyLoading.postValue(false)
                    }
                    .collect { data ->
                        mutablePaymentOrder.postValue(data)
                    }
            }
        }
    }
}
