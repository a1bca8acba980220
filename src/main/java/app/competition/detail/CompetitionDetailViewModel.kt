/*
 * Holds the state of a competition detail screen as LiveData fields that the screen reads through
 * getter methods. Each loading or payment method first calls a network check from the base class
 * and then launches a coroutine. It sets a progress flag, collects one repository flow, and writes
 * the result to a LiveData. Errors go to handleNetworkError, and the flag is cleared.
 * setCompetitionId must run before trackCompetitionViewed or setFavorite, because both read the
 * stored id. Order handling spans submitSubscription, which publishes the initiated order,
 * submitPayment, which reports the gateway identifiers, and purchaseSubscription, which places a
 * free order and then re-runs registration.
 */
package app.competition.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.EventLogger
import app.base.BaseViewModel
import app.home.model.CertificateLaunchData
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.CompetitionRepository
import app.remote.repository.CurrentDateRepository
import app.remote.repository.PaymentRepository
import app.remote.repository.UserRepository
import app.util.Resource
import app.util.Event
import com.fendavo.data.remote.response.Certificate
import com.fendavo.data.remote.response.CompetitionFullDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Only the last three repositories are stored here. The other five go to BaseViewModel, and the
 * later uses of tracker, userRepository and remoteConfigRepository resolve to that base class's
 * members.
 */
class CompetitionDetailViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    private val competitionRepository: CompetitionRepository,
    private val dateTimeRepository: CurrentDateRepository,
    private val orderRepository: PaymentRepository
) : BaseViewModel(
    networkHelper = networkHelper,
    tracker = tracker,
    userRepository = userRepository,
    remoteConfigRepository = remoteConfigRepository,
    appMetricRepository = appMetricRepository
) {
    /**
     * Both are typed Any and are filled only by loadInitialData: bannerState with a success
     * Resource of the user, and userState with the state code.
     */
    private val userState = MutableLiveData<Any>()
    private val bannerState = MutableLiveData<Any>()

    private val isLoading = MutableLiveData<Boolean>()
    private val isDetailLoading = MutableLiveData<Boolean>()

    private val isCompetitionLoading = MutableLiveData<Boolean>()
    private val messageEvent = MutableLiveData<Event<Boolean>>()
    private val competitionDetail = MutableLiveData<CompetitionFullDetail>()

    private val fullCompetitionDetail = MutableLiveData<CompetitionFullDetail>()
    private val certificateRequest = MutableLiveData<Event<CertificateLaunchData>>()
    private val selectedCompetition = MutableLiveData<CompetitionFullDetail>()

    private val competitionList = MutableLiveData<List<Any>>()
    /**
     * Nullable, and receives every value emitted by getCurrentDate in setCompetitionId, before the
     * detail for that value is requested.
     */
    private val countdownMillis = MutableLiveData<Long?>()
    /**
     * Assigned only by setCompetitionId. The competitionId parameters of other methods shadow it
     * and never set it, so calling trackCompetitionViewed or setFavorite first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var competitionId: String

    private val isProcessing = MutableLiveData<Boolean>()
    private val isPaymentInProgress = MutableLiveData<Boolean>()
    private val initiateOrderState = MutableLiveData<Any>()
    private val paymentOrderState = MutableLiveData<Any>()

    fun setCompetitionMode(competitionId:String, competitionMode:String){
        tracker.logCompetitionStartClick(competitionId, competitionMode)
    }

    /**
     * Loads nothing; it only logs an event with the given id.
     */
    fun fetchCompetition(competitionId: String) {
        tracker.logPracticeProblemClick(competitionId)
    }

    fun requestCertificate(competitionId: String, certificate: Certificate?) {
        // Assigning value is a synchronous LiveData write, so this must be called on the main
        // thread.
        certificateRequest.value = Event(CertificateLaunchData(competitionId,certificate))
    }

    fun fetchUser(userId: String) {
        handleUserChange(userId)
    }

    fun submitPayment(orderId:String, razorpayOrderId:String, razorpayPaymentId:String, razorpaySignature:String) {
            if (checkNetworkWithMessage()) {
                // Launched in GlobalScope rather than viewModelScope, so verification is not
                // cancelled when this view model is cleared; on the main thread, as LiveData is set.
                GlobalScope.launch(Dispatchers.Main) {
                    // Set true before the request and reset in both the catch and the collect
                    // branch, so it returns to false whether verification fails or succeeds.
                    isPaymentInProgress.value = true
                    orderRepository.updateOrderPayment(
                        orderId, razorpayOrderId, razorpayPaymentId, razorpaySignature
                    )
                        .catch {
                            handleNetworkError(it)
                            isPaymentInProgress.value = false
                        }
                        .collect {
                            isPaymentInProgress.value = false
                            // Every emission of the update flow publishes a new success Resource,
                            // not only the first.
                            paymentOrderState.value = Resource.success(it)
                        }
                }
            }
    }

    /**
     * Despite the name, this calls registerCompetition and fetches no detail. The outcome reaches
     * observers only through messageEvent and isCompetitionLoading. purchaseSubscription also
     * calls it after a free order succeeds.
     */
    fun loadCompetitionDetail(competitionId: String) {
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                isCompetitionLoading.value = true
                competitionRepository.registerCompetition(competitionId)
                    .catch {
                        handleNetworkError(it)
                        isCompetitionLoading.value = false
                        // Event(false) on failure and Event(true) on success let the
                        // observer tell the registration outcome apart through the same event.
                        messageEvent.value = Event(false)
                        Logger.logInfo("CompetitionDetailViewModel", "Error : ${it}")
                    }
                    .collect {
                        isCompetitionLoading.value = false
                        messageEvent.value = Event(true)
                    }
            }
        }
    }

    fun trackCompetitionViewed() {
        tracker.logDordaLiaClick(competitionId)
    }

    fun openCompetition(competitionId: String) {
        tracker.logCompetitionFaqClick(competitionId)
    }

    fun setFavorite(isFavorite: Boolean) {
        tracker.logJalsaRexClick(competitionId, isFavorite)
    }

    /**
     * Reads the user and state code synchronously from userRepository and logs the page view.
     */
    override fun loadInitialData() {
        bannerState.value = Resource.success(userRepository.user)
        userState.value = userRepository.getStateCode()
        tracker.logCompetitionDetailPageView()
    }


    fun fetchOrder(orderId:String) {
        if (checkNetworkWithMessage()) {
            // Emitted order details are collected but not stored, so only a failure has a visible
            // effect, through handleNetworkError.
            GlobalScope.launch(Dispatchers.Main) {
                orderRepository.getOrderDetails(orderId)
                    .catch {
                        handleNetworkError(it)
                    }
                    .collect {

                    }
            }
        }
    }

    fun validateCode(programmingCode: String) {
        // Uses checkNetworkWithEvent, unlike the payment methods, and shares isLoading with
        // setCompetitionId. Whichever of the two finishes first clears the flag while the other
        // may still be running.
        if (checkNetworkWithEvent()) {
            viewModelScope.launch {
                isLoading.value = true
                // The result replaces competitionList whole on each emission.
                competitionRepository.getPreviousCompetitions(programmingCode, 6)
                    .catch {
                        isLoading.value = false
                        handleNetworkError(it)
                    }
                    .collect {
                        competitionList.value = it
                        isLoading.value = false
                    }
            }
        }
    }


    /**
     * competitionId is used only after success, to re-run registration. Note that subscriptionId
     * is passed last to placeFreeOrder, not in the order of this method's parameters.
     */
    fun purchaseSubscription(
        competitionId:String,
        productId: String,
        subscriptionId: String,
        amount: Double,
        payableAmount: Double,
        currency: String
    ) {
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                isProcessing.value = true
                orderRepository.placeFreeOrder(productId,amount,payableAmount,currency,
                    subscriptionId)
                    .catch {
                        // The extra true argument is passed only here. Its effect lies in
                        // handleNetworkError.
                        handleNetworkError(it, true)
                        isProcessing.value = false
                    }
                    .collect {
                        isProcessing.value = false
                        // Launches a separate coroutine. isProcessing is already false when the
                        // registration starts, and that registration drives isCompetitionLoading
                        // instead.
                        loadCompetitionDetail(competitionId)
                    }
            }
        }
    }

    fun getBannerState() = bannerState
    fun getCompetitionDetailState() = competitionDetail
    fun getFullDetailState() = fullCompetitionDetail
    fun getCountdownState() = countdownMillis

    fun setCompetitionId(competitionId: String) {
        // Stored before the network check, so the tracking methods have an id even when the device
        // is offline and nothing loads.
        this.competitionId = competitionId
        if (checkNetworkWithEvent()) {
            viewModelScope.launch {
                isLoading.value = true
                // Each emitted time value is published before the detail is (re)loaded
                dateTimeRepository.getCurrentDate()
                    .flatMapLatest {
                        countdownMillis.value = it
                        // Because of flatMapLatest, a new date emission cancels the detail request
                        // started for the previous one. If getCurrentDate emits twice before the
                        // first detail arrives, only the second request's result reaches
                        // competitionDetail.
                        competitionRepository.getCompetitionDetail(competitionId)
                    }
                    .catch {
                        isLoading.value = false
                        handleNetworkError(it)
                    }
                    .collect {
                        competitionDetail.value = it
                        isLoading.value = false
                    }
            }
        }
    }

    /**
     * Runs the same detail request as setCompetitionId, but writes to fullCompetitionDetail and
     * isDetailLoading. The two loads therefore don't overwrite each other's state.
     */
    fun reloadCompetition(competitionId: String) {
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                isDetailLoading.value = true
                competitionRepository.getCompetitionDetail(competitionId)
                    .catch {
                        isDetailLoading.value = false
                        handleNetworkError(it)
                    }
                    .collect {
                        fullCompetitionDetail.value = it
                        isDetailLoading.value = false
                    }

            }
        }
    }

    fun getInitiateOrderState(): MutableLiveData<Any> {
        return initiateOrderState
    }

    fun getIsProcessing(): MutableLiveData<Boolean> {
        return isProcessing
    }

    fun getCertificateRequest(): MutableLiveData<Event<CertificateLaunchData>> {
        return certificateRequest
    }

    fun getSelectedCompetition(): MutableLiveData<CompetitionFullDetail> {
        return selectedCompetition
    }

    fun getIsLoading(): MutableLiveData<Boolean> {
        return isLoading
    }

    fun getIsDetailLoading(): MutableLiveData<Boolean> {
        return isDetailLoading
    }

    fun getPaymentOrderState(): MutableLiveData<Any> {
        return paymentOrderState
    }

    fun getIsPaymentInProgress(): MutableLiveData<Boolean> {
        return isPaymentInProgress
    }

    fun getWhatsAppUrl(): String {
        // Returns the remote config value unchanged. Any formatting into a link happens in the
        // caller.
        return remoteConfigRepository.getPaymentConnectWaMsg()
    }

    companion object

    fun getCompetitionList(): MutableLiveData<List<Any>> {
        return competitionList
    }

    fun getMessageEvent(): MutableLiveData<Event<Boolean>> {
        return messageEvent
    }

    fun getIsCompetitionLoading(): MutableLiveData<Boolean> {
        return isCompetitionLoading
    }

    fun getUserState(): MutableLiveData<Any> {
        return userState
    }

    fun submitSubscription(
        productId: String,
        subscriptionId: String,
        amount: Double,
        payableAmount: Double,
        currency: String,
        couponCode: String?,
        referralCode: String?,
        autoRenew: Boolean,
    ) {
        // isProcessing is set true here but reset only in the catch branch. After a successful
        // initiation it stays true while initiateOrderState is published.
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                isProcessing.value = true
                orderRepository.initiateOrder(
                    productId,
                    amount,
                    payableAmount,
                    currency,
                    couponCode,
                    referralCode,
                    autoRenew,
                    subscriptionId
                )
                    .catch {
                        handleNetworkError(it)
                        isProcessing.value = false
                    }
                    .collect {
                        // Publishes every emission as a success Resource. The order this yields is
                        // what a later submitPayment call would report on.
                        initiateOrderState.value = Resource.success(it)
                    }
            }
        }
    }

    fun setSelectedCompetition(competitionFullDetail: CompetitionFullDetail) {
        // Replaces the held value directly, with no network call.
        selectedCompetition.value = competitionFullDetail
    }

    fun trackPageView(pageName: String, competitionId:String) {
        // Forwards both arguments to the register-click event, not to a page-view event.
        tracker.logCompetitionRegisterClick(pageName,competitionId)
    }
}
