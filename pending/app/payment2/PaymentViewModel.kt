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
     * Flows may emit off the main thread, so every update goes through postValue; rapid posts to
     * one LiveData may coalesce, delivering only the last value.
     */
    private val mutableLoading: MutableLiveData<Boolean> = MutableLiveData()
    private val mutablePlans: MutableLiveData<CommodityPlanData> = MutableLiveData()
    private val mutableFreeTrialInfo: MutableLiveData<String?> = MutableLiveData()
    private val mutableSubscribeLoading: MutableLiveData<Boolean> = MutableLiveData()
    private val mutableInitiateOrder: MutableLiveData<InitiateOrderData> = MutableLiveData()
    private val mutableVerifyLoading: MutableLiveData<Boolean> = MutableLiveData()
    private val mutablePaymentOrder: MutableLiveData<PaymentOrderData> = MutableLiveData()

    val loading: LiveData<Boolean> = mutableLoading
    val commodityPlan: LiveData<CommodityPlanData> = mutablePlans
    val freeTrialInfo: LiveData<String?> = mutableFreeTrialInfo
    val subscribeLoading: LiveData<Boolean> = mutableSubscribeLoading
    val initiateOrder: LiveData<InitiateOrderData> = mutableInitiateOrder
    val verifyLoading: LiveData<Boolean> = mutableVerifyLoading
    val paymentOrder: LiveData<PaymentOrderData> = mutablePaymentOrder

    override fun loadInitialData() {
    }

    fun loadOrder(orderId: String) {
        // When the network check fails, nothing is launched and no loading flag is posted.
        if (checkNetworkWithMessage()) {
            // Runs in GlobalScope, outside viewModelScope. Emitted orders are discarded by the
            // empty collect, so only failures reach handleError.
            GlobalScope.launch {
                orderRepository.fetchOrder(orderId)
                    .catch {
                        handleError(it)
                    }
                    .collect { }
            }
        }
    }

    fun loadFreeTrialInfo() {
        val info : SubscriptionFreeTrialInfo? = remoteConfigRepository.subscriptionFreeTrial
        // Posts null when the remote config has no free-trial entry or it has no display text.
        mutableFreeTrialInfo.postValue(info?.displayText)
    }

    fun loadCommodityPlans(productId: List<String>) {
        if (checkNetworkWithEvent()) {
            viewModelScope.launch {
                mutableLoading.postValue(true)
                commodityRepository.fetchCommodityPlans(productId)
                    .catch {
                        // The flag is cleared on failure as well, so the spinner does not stick.
                        mutableLoading.postValue(false)
                        handleError(it)
                    }
                    .collect { data ->
                        mutablePlans.postValue(data)
                        mutableLoading.postValue(false)
                    }
            }
        }
    }

    fun subscribe(productId: String, subscriptionId: String, amount: Double) {
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                mutableSubscribeLoading.postValue(true)
                orderRepository.initiateSubscriptionOrder(productId, subscriptionId, amount)
                    .catch {
                        // On failure the error is handled before subscribeLoading is cleared; on
                        // success only initiateOrder is posted.
                        handleError(it)
                        mutableSubscribeLoading.postValue(false)
                    }
                    .collect { data ->
                        mutableInitiateOrder.postValue(data)
                    }
            }
        }
    }

    fun resetPaymentState() {
        // Only sets the stored profile flag; none of the LiveData here is cleared.
        userRepository.setProfileComplete(true)
    }

    fun trackPurchase(
        orderId: String,
        amount: String,
        currency: String,
        status: String,
        info: String,
        commodityName: String
    ) {
        tracker.logSubscriptionPaymentStatus(
            orderId,
            amount,
            currency,
            status,
            info,
            commodityName
        )
    }

    fun trackEvent(name: String, buttonId: String? = null) {
        // A missing button id is logged as "UNKNOWN".
        tracker.logSubscriptionPlanOptionClick(name, buttonId ?: "UNKNOWN")
    }

    fun verifyPurchase(orderId: String, googleOrderId: String, purchaseToken: String) {
        if (checkNetworkWithMessage()) {
            // GlobalScope is not tied to this ViewModel, so verification keeps running after the
            // ViewModel is cleared and can still post to these LiveData.
            GlobalScope.launch {
                mutableVerifyLoading.postValue(true)
                orderRepository.verifyGooglePlaySubscription(orderId, googleOrderId, purchaseToken)
                    .catch() {
                        // On failure the error is handled before verifyLoading is cleared; on
                        // success only paymentOrder is posted.
                        handleError(it)
                        mutableVerifyLoading.postValue(false)
                    }
                    .collect { data ->
                        mutablePaymentOrder.postValue(data)
                    }
            }
        }
    }
}
