/*
 * Drives the purchase screens by loading commodity plans and a product price, starting an order
 * and recording a finished payment, each through a repository Flow. Each request follows one
 * pattern: a network check that shows a message (skipped by the plan fetch), a launch, a loading
 * flag set to true, then collection of the flow, where the result is posted and the flag cleared.
 * A thrown error goes to handleNetworkError instead. Screens read state through getters that
 * return the MutableLiveData objects themselves, so they can also write to them.
 */
package app.purchase

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.CommodityRepository
import app.remote.repository.PaymentRepository as OrderRepository
import app.remote.repository.AppConfig as RemoteConfigRepository
import app.remote.repository.UserRepository
import analytics.EventLogger as Tracker
import app.util.Resource
import com.fendavo.data.remote.response.CommodityPlanData
import com.fendavo.data.remote.response.InitiateOrderData
import com.fendavo.data.remote.response.PaymentOrderData
import com.fendavo.data.remote.response.common.CommodityProductPrice
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Only the commodity and order repositories are kept as properties here. The other dependencies go
 * to BaseViewModel, and members used below such as tracker, userRepository and
 * remoteConfigRepository must come from it.
 */
class PurchaseViewModel(
        networkHelper: NetworkHelper,
        tracker: Tracker,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository,
        private val commodityRepository: CommodityRepository,
        private var orderRepository: OrderRepository
    ) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {
    /**
     * Each request has its own loading flag and result holder. They are written with value, which
     * works because viewModelScope runs its coroutines on the main thread.
     */
    private val planLoading = MutableLiveData<Boolean>()
    private val priceLoading = MutableLiveData<Boolean>()
    private val planData = MutableLiveData<CommodityPlanData?>()
    private val initiateData = MutableLiveData<Resource>()
    private val initiateLoading = MutableLiveData<Boolean>()
    private val paymentLoading = MutableLiveData<Boolean>()
    private val paymentData = MutableLiveData<PaymentOrderData?>()
    private val price = MutableLiveData<CommodityProductPrice?>()

    /**
     * Left empty, so nothing is fetched when the ViewModel is created; screens must call the fetch
     * methods themselves.
     */
    override fun loadInitialData() {
    }
    fun fetchOrder(orderId: String){
        if (checkNetworkWithMessage()) {
            // This launch is in GlobalScope, so the request is not cancelled when the ViewModel is
            // cleared.
            GlobalScope.launch {
                orderRepository.getOrderDetails(orderId)
                    .catch { e ->
                        handleNetworkError(e)
                    }
                    .collect {

                    }
            }
        }
    }
    /**
     * Unlike the other requests, this one has no network check, so an offline failure shows up
     * only through the catch below.
     */
    fun fetchCommodityPlans(ids: List<String>) {
        viewModelScope.launch {
            planLoading.value = true
            commodityRepository.fetchCommodityPlans(ids)
                .catch { e ->
                    planLoading.value = false
                    handleNetworkError(e)
                }
                .collect { plans ->
                    planLoading.value = false
                    // A null emission is stored as is. On failure, planData keeps its last value
                    // because only the flag is changed.
                    planData.value = plans
                }
        }
    }

    fun getPlanData(): MutableLiveData<CommodityPlanData?> {
        return planData
    }

    /**
     * The emitted price, which may be null, is posted to price, which getPrice exposes.
     */
    fun fetchProductPrice(productId: String) {
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                priceLoading.value = true
                orderRepository.getCommodityProductPrice(productId)
                    .catch { e ->
                        priceLoading.value = false
                        handleNetworkError(e)
                    }
                    .collect { productDetails ->
                        price.value = productDetails
                    }
            }
        }
    }
    fun getPriceLoading(): MutableLiveData<Boolean> {
       return priceLoading
    }
    fun getInitiateData(): MutableLiveData<Resource>{
        return initiateData
    }
    fun getInitiateLoading(): MutableLiveData<Boolean>{
        return initiateLoading
    }
    fun getPlanLoading(): MutableLiveData<Boolean>{
        return planLoading
    }
    fun getPaymentData(): MutableLiveData<PaymentOrderData?> {
        return paymentData
    }
    fun getPaymentLoading(): MutableLiveData<Boolean>{
        return paymentLoading
    }
    /**
     * Read from remote config on each access, not cached.
     */
    val whatsAppConnectUrl: String get() {
        return remoteConfigRepository.getPaymentConnectWaMsg()
    }

    fun getPrice(): MutableLiveData<CommodityProductPrice?>{
        return price
    }

    /**
     * All values are passed straight to the repository. The result is wrapped in Resource.success,
     * so initiateData only ever gets a success state from this method; failures go to
     * handleNetworkError instead.
     */
    fun initiateOrder(orderUniqueId: String, amount: Double, coinsNeeded: Double, currency: String, address: String?, couponCode: String?, paymentRequired: Boolean) {
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                initiateLoading.value = true  // Show progress dialog
                // The trailing argument is always null in this call.
                orderRepository.initiateOrder(
                    orderUniqueId, amount, coinsNeeded, currency, address, couponCode, paymentRequired,null
                )
                    .catch { e ->
                        handleNetworkError(e)
                        initiateLoading.value = false  // Hide progress on error
                    }
                    .collect {
                        initiateLoading.value = false  // Hide progress after success
                        initiateData.value = Resource.success(it)
                    }
            }
        }
    }

    /**
     * Sends the payment ids and signature, together with the app's order id, for the server to
     * record. The reply is stored in paymentData.
     */
    fun submitPayment(orderId: String, razorpayOrderId: String, razorpayPaymentId: String, razorpaySignature: String) {
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                paymentLoading.value = true
                orderRepository.updateOrderPayment(orderId, razorpayOrderId, razorpayPaymentId, razorpaySignature)
                    .catch { e ->
                        handleNetworkError(e)
                        paymentLoading.value = false
                    }
                    .collect {
                        paymentLoading.value = false
                        paymentData.value = it
                    }
            }
        }
    }

    /**
     * Despite its name, this only marks the user's profile as complete in userRepository.
     */
    fun resetState() {
        userRepository.setProfileComplete(true)
    }

    fun logOption(option: String, planId: String?) {
        // A missing plan id is logged as the literal UNKNOWN, so the event always has a value.
        tracker.logCommodityPlanOptionClick(option, planId?:"UNKNOWN")
    }

    companion object
}
