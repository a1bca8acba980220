/*
 * Runs a payment screen. It builds a signed-in web checkout URL, turns payment results from the
 * web page or a native gateway callback into a PaymentState, and after payment loads schedules and
 * slots so the user can enroll in a slot or raise an enquiry. processEvent routes each event to a
 * private helper, and most helpers launch a coroutine in screenModelScope. Use-case flows run on
 * Dispatchers.IO and are collected by separate collector objects that get this view model.
 * SetInitialData has to come first, since the batchId, couponId, batchSummary and willHandleSlots
 * it stores feed the URL, slot, enquiry and tracking calls.
 */
package com.fendavo.feature.payment.presentation

import cafe.adriel.voyager.core.model.screenModelScope
import com.fendavo.BuildKonfig
import com.fendavo.core.analytics.Tracker
import com.fendavo.core.appData.data.preference.AppPreferencesDataStore
import com.fendavo.core.arch.presentation.viewmodel.BaseViewModel
import com.fendavo.core.remoteConfig.RemoteConfigRepository
import com.fendavo.feature.home.ui.domain.model.BatchSummary
import com.fendavo.feature.payment.PaymentStatus
import com.fendavo.feature.payment.domain.InvoiceDetailsUseCase
import com.fendavo.feature.payment.domain.OrderStatusUseCase
import com.fendavo.feature.payment.domain.UpcomingClassesUseCase
import com.fendavo.feature.payment.native_.PaymentCallback
import com.fendavo.feature.payment.native_.PaymentGateway
import com.fendavo.feature.payment.native_.PaymentOptions
import com.fendavo.feature.slot.domain.EnrollSlotUseCase
import com.fendavo.feature.slot.domain.GetSlotsUseCase
import com.fendavo.feature.slot.domain.PostSlotEnquiryUseCase
import com.fendavo.platform.encodeUrl
import io.github.aakira.napier.Napier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Every dependency comes in through the constructor. State and effects come from BaseViewModel,
 * and the shown code changes state only through setState copies.
 */
class PaymentsViewModel(
    private val dataStore: AppPreferencesDataStore,
    private val orderStatusUseCase: OrderStatusUseCase,
    private val classesUseCase: UpcomingClassesUseCase,
    private val invoiceDetailsUseCase: InvoiceDetailsUseCase,
    private val slotsUseCase: GetSlotsUseCase,
    private val enrollSlotUseCase: EnrollSlotUseCase,
    private val enquiryUseCase: PostSlotEnquiryUseCase,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val tracker: Tracker
) : BaseViewModel<PaymentsContract.State, PaymentsContract.Event, PaymentsContract.Effect>() {

    /**
     * Public entry used by SetPaymentJsUpdate and by the native gateway's error callback. It
     * replaces only paymentState and leaves the other fields as they are.
     */
    fun handlePaymentStatus(payload: PaymentJsPayload) {
        setState { copy(paymentState = paymentStatus(payload)) }
    }

    private fun paymentStatus(payload: PaymentJsPayload): PaymentState {
        // PENDING, REQUESTED and PENDING_VBV all collapse to one StatePending. SUCCESS carries the
        // order id as its message and the current willHandleSlots flag. FAILURE carries a fixed
        // message and the order id so the screen can still refer to that order.
        val status: PaymentState = when (payload.status) {
            PaymentStatus.SUCCESS -> PaymentState.StateSuccess(paymentSuccessMessage(payload), paymentWillHandleSlots())
            PaymentStatus.PENDING -> PaymentState.StatePending
            PaymentStatus.REQUESTED -> PaymentState.StatePending
            PaymentStatus.PENDING_VBV -> PaymentState.StatePending
            PaymentStatus.FAILURE ->
                PaymentState.StateFailure("We were unable to confirm your payment. Please check your payment details and try again.", payload.orderId)
        }
        return status
    }

    /**
     * A null order id becomes an empty success message instead of null.
     */
    private fun paymentSuccessMessage(payload: PaymentJsPayload) = payload.orderId.orEmpty()

    /**
     * Reads the flag stored by SetInitialData. Before that event it is whatever the default
     * State() holds.
     */
    private fun paymentWillHandleSlots() = uiState.value.willHandleSlots

    /**
     * Each call launches a new collection, so repeated calls run side by side. trialCount goes
     * unchanged to FetchOrderStatusCollector along with this view model and the order id, and
     * checkOrderStatus always starts it at 1.
     */
    fun fetchOrderStatus(orderId: String, trialCount: Int = 1) {
        screenModelScope.launch {
            orderStatusUseCase(orderId)
                .flowOn(Dispatchers.IO)
                .collect(FetchOrderStatusCollector(trialCount, this@PaymentsViewModel, orderId))
        }
    }

    private fun checkOrderStatus(orderId: String) {
        // The progress state is set before the fetch starts, so the screen shows its
        // do-not-press-back message while confirmation is pending.
        setState { copy(paymentState = PaymentState.InProgress("Processing payment confirmation\nDo not press back")) }
        fetchOrderStatus(orderId)
    }

    override fun processEvent(event: PaymentsContract.Event) {
        when (event) {
            PaymentsContract.Event.GetSchedules -> fetchSchedules()
            PaymentsContract.Event.GetSlots -> fetchSlots()
            PaymentsContract.Event.EnrollSlot -> {
                // Nothing selected and no slots to offer: close the screen instead of enrolling
                if (uiState.value.selectedSlot?.id.isNullOrBlank() && uiState.value.slots.isNullOrEmpty()) {
                    screenModelScope.launch { sendEffect(PaymentsContract.Effect.ExitScreen(true, true)) }
                } else {
                    enrollSlot()
                }
            }
            PaymentsContract.Event.RaiseEnquiry -> raiseEnquiry()

            is PaymentsContract.Event.HitTransactionSuccessEvent -> transactionSuccessEvent(event.model)
            is PaymentsContract.Event.SetInitialData -> {
                // Worked out from remote config before setState, so one copy stores it with the
                // batch data.
                val slots = willHandleSlots(event.batchSummary)

                setState {
                    copy(
                        batchId = event.batchId, couponId = event.couponId, batchName = event.batchName,
                        batchSummary = event.batchSummary, willHandleSlots = slots,
                    )
                }

                // getPaymentUrl reads batchId and couponId from uiState, so it runs after the
                // setState above has stored them. paymentState switches to HandleWebPayments only
                // once the URL exists.
                screenModelScope.launch {
                    val webUrl = getPaymentUrl()
                    setState { copy(paymentState = PaymentState.HandleWebPayments, paymentUrl = webUrl) }
                }
            }
            is PaymentsContract.Event.SetPaymentState -> setState { copy(paymentState = event.paymentState) }
            is PaymentsContract.Event.ExecuteRazorPayPayment -> screenModelScope.launch(Dispatchers.Main) { executeRazorpayPayment(event.paymentOptions) }
            is PaymentsContract.Event.EvaluateOrderStatus -> checkOrderStatus(event.orderId)
            is PaymentsContract.Event.SetScreenExit -> screenModelScope.launch { sendEffect(PaymentsContract.Effect.ExitScreen(event.isSuccess, event.requiresRefresh)) }
            is PaymentsContract.Event.PostPaymentPageEvent -> trackPostPaymentPageEvent(event.isHandlingSlots)
            is PaymentsContract.Event.SetPaymentJsUpdate -> handlePaymentStatus(event.payload)
            is PaymentsContract.Event.SetPaymentJsExit -> {
                Napier.i("Event.SetPaymentExit - ${event.payload}", tag = "Morziz-Payments")
                // "exit" closes the flow without refresh. "refresh" becomes a failure that keeps
                // the order id. Any other action becomes a failure without an order id. A missing
                // errorMessage falls back to a fixed text.
                when (event.payload.action) {
                    "exit" -> setState { copy(paymentState = PaymentState.Exit(shouldRefresh = false)) }
                    "refresh" -> setState { copy(paymentState = PaymentState.StateFailure(event.payload.errorMessage ?: "Something went wrong. WC1", orderId = event.payload.orderId)) }
                    else -> setState { copy(paymentState = PaymentState.StateFailure(event.payload.errorMessage ?: "Something went wrong. WC2")) }
                }
            }
            is PaymentsContract.Event.DownloadReceipt -> downloadReceipt(event.orderId)
            is PaymentsContract.Event.SelectSlot -> setState { copy(selectedSlot = event.slot) }

            // Payment Tracker
            is PaymentsContract.Event.HitEventForSuccess -> transactionSuccess(event.model)
            is PaymentsContract.Event.HitEventForFailure -> transactionFailure(event.model)
        }
    }

    /**
     * The coroutine stops silently if batchSummary or the stored user's pwId is null. The enquiry
     * is tracked before the cohortId check, so a null cohortId still records the click but sends
     * no request.
     */
    private fun raiseEnquiry() {
        screenModelScope.launch {
            val summary = uiState.value.batchSummary ?: return@launch
            val userId = dataStore.user.first()?.pwId ?: return@launch
            trackEnquiryRaisedEvent()
            enquiryUseCase(summary.cohortId ?: return@launch, summary.batchClass, summary.batchId, userId)
                .flowOn(Dispatchers.IO)
                .collect(RaiseEnquiryCollector(this@PaymentsViewModel))
        }
    }

    /**
     * The booking is tracked inside trackBookSlotEvent before the argument checks. Then a null
     * batchCategoryId, selected slot id or cohortId ends the coroutine without calling
     * enrollSlotUseCase.
     */
    private fun enrollSlot() {
        screenModelScope.launch {
            val summary = uiState.value.batchSummary ?: return@launch
            trackBookSlotEvent()
            enrollSlotUseCase(summary.batchCategoryId ?: return@launch, uiState.value.selectedSlot?.id ?: return@launch, summary.cohortId ?: return@launch, summary.batchClass, summary.batchId)
                .flowOn(Dispatchers.IO)
                .collect(EnrollSlotCollector(this@PaymentsViewModel))
        }
    }

    private fun fetchSlots() {
        screenModelScope.launch {
            // All three of batchCategoryId, cohortId and batchClass must be non-null, or no
            // request is made.
            val slots = slotsUseCase(uiState.value.batchSummary?.batchCategoryId ?: return@launch, uiState.value.batchSummary?.cohortId ?: return@launch, uiState.value.batchSummary?.batchClass ?: return@launch)
            slots.flowOn(Dispatchers.IO).collect(FetchSlotsCollector(this@PaymentsViewModel))
        }
    }

    private fun fetchSchedules() {
        screenModelScope.launch {
            // Nothing is fetched until SetInitialData has stored a batchId.
            val schedules = classesUseCase(uiState.value.batchId ?: return@launch)
            schedules.flowOn(Dispatchers.IO).collect(FetchSchedulesCollector(this@PaymentsViewModel))
        }
    }

    /**
     * A new PaymentGateway is made for each payment. On success the gateway's paymentId is
     * ignored, and the result is checked through the order status endpoint with pwOrderId. An
     * error becomes a FAILURE payload. A cancel hands the options to razorpayCancelled in a new
     * coroutine.
     */
    private fun executeRazorpayPayment(paymentOptions: PaymentOptions) {
        val inAppPayment = PaymentGateway()
        val callback = object : PaymentCallback {

            override fun onSuccess(paymentId: String) {
                checkOrderStatus(paymentOptions.pwOrderId)
            }

            override fun onError(code: Int, message: String) {
                handlePaymentStatus(PaymentJsPayload(status = PaymentStatus.FAILURE, orderId = paymentOptions.pwOrderId))
            }

            override fun onCancelled(message: String) {
                screenModelScope.launch { razorpayCancelled(paymentOptions) }
            }
        }

        inAppPayment.startPayment(paymentOptions, callback)
    }

    private fun transactionFailure(model: TransactionFailureModel) {
        // Reads the user, user status and paid batch type on IO, each once. A missing value goes
        // to the tracker as an empty string.
        screenModelScope.launch(Dispatchers.IO) {
            val user = dataStore.user.first()
            val userStatus = dataStore.userStatus.first() ?: ""
            val paidBatchType = dataStore.paidBatchType.first().orEmpty()

            tracker.transactionFailure(
                model.batchId, model.batchName, user?.cohortId.orEmpty(), model.totalAmt,
                user?.pwId.orEmpty(), user?.grade.orEmpty(), userStatus, model.batchTypeClick,
                paidBatchType, model.orderId, model.subTotal, model.discount, user?.name.orEmpty(), model.batchClass
            )
        }
    }

    /**
     * Unlike the model-driven trackers, this takes the batch id, name, amounts and type from the
     * stored batchSummary. It also sends the user's lastSelectedCohortId.
     */
    fun transactionCancel(orderId: String) {
        screenModelScope.launch(Dispatchers.IO) {
            val user = dataStore.user.first()
            val userStatus = dataStore.userStatus.first() ?: ""
            val paidBatchType = dataStore.paidBatchType.first().orEmpty()

            tracker.transactionCancel(
                uiState.value.batchSummary?.batchId.orEmpty(), uiState.value.batchSummary?.batchName.orEmpty(), user?.cohortId.orEmpty(), uiState.value.batchSummary?.feeAmount.orEmpty(),
                user?.pwId.orEmpty(), user?.grade.orEmpty(), userStatus, uiState.value.batchSummary?.cjrBatchType.orEmpty(),
                paidBatchType, orderId, uiState.value.batchSummary?.feeTotal.orEmpty(), uiState.value.batchSummary?.feeDiscount.orEmpty(), user?.name.orEmpty(), uiState.value.batchSummary?.batchClass.orEmpty(), user?.lastSelectedCohortId.orEmpty()
            )
        }
    }

    /**
     * The eventMaster and pageId from the model pass straight through to the tracker.
     */
    private fun transactionSuccess(model: TransactionSuccessModel) {
        screenModelScope.launch(Dispatchers.IO) {
            val user = dataStore.user.first()
            val userStatus = dataStore.userStatus.first().orEmpty()
            val paidBatchType = dataStore.paidBatchType.first().orEmpty()

            tracker.transactionSuccessMaster(
                model.eventMaster, model.batchId, model.batchName, user?.cohortId.orEmpty(), model.couponCode, model.totalAmt,
                user?.pwId.orEmpty(), user?.grade.orEmpty(), userStatus, paidBatchType, model.pageId,
                model.orderId, model.subTotal, model.discount, user?.name.orEmpty()
            )
        }
    }

    /**
     * The collector gets the order id as well as the flow's results.
     */
    private fun downloadReceipt(orderId: String) {
        screenModelScope.launch {
            invoiceDetailsUseCase(orderId).flowOn(Dispatchers.IO).collect(DownloadReceiptCollector(this@PaymentsViewModel, orderId))
        }
    }

    private suspend fun getPaymentUrl(): String {
        val accessToken = dataStore.accessToken.first()
        val randomId = dataStore.getRandomId()

        val baseUrl = BuildKonfig.WEB_URL
        val authUrl = "$baseUrl/authenticate?from_app=true&token=$accessToken&randomId=$randomId&redirectUrl="
        val redirectUrl = "/internal-payments?batchId=${uiState.value.batchId}&isWebView=true"

        // append redirectUrl inside authUrl
        return if (uiState.value.couponId.orEmpty().isBlank()) {
            authUrl + encodeUrl(url = redirectUrl)
        } else {
            authUrl + encodeUrl(url = redirectUrl + "&couponCode=${uiState.value.couponId}")
        }
    }

    /**
     * Same data gathering as transactionSuccess, but it reports through transactionSuccessEvent
     * with the model's batchType.
     */
    private fun transactionSuccessEvent(model: PaymentSuccessModel) {
        screenModelScope.launch(Dispatchers.IO) {
            val user = dataStore.user.first()
            val userStatus = dataStore.userStatus.first().orEmpty()
            val paidBatchType = dataStore.paidBatchType.first().orEmpty()

            tracker.transactionSuccessEvent(
                model.batchId, model.batchName, user?.cohortId.orEmpty(), model.couponCode, model.totalAmt, user?.pwId.orEmpty(),
                user?.grade.orEmpty(), userStatus, paidBatchType, model.orderId, model.subTotal, model.discount, user?.name.orEmpty(), model.batchType
            )
        }
    }

    /**
     * True only when the remote-config list of slot batch categories contains this batch's
     * batchCategoryId.
     */
    private fun willHandleSlots(batchSummary: BatchSummary): Boolean {
        return if (remoteConfigRepository.getSlotBatchCategories().contains(batchSummary.batchCategoryId)) {
            true
        } else {
            false
        }
    }

    /**
     * The boolean goes to the tracker as the strings "yes" or "no".
     */
    private fun trackPostPaymentPageEvent(handlingSlots: Boolean) {
        screenModelScope.launch(Dispatchers.IO) {
            val user = dataStore.user.first()
            val paidBatchType = dataStore.paidBatchType.first().orEmpty()

            val bookedSlot = if (handlingSlots) "yes" else "no"
            tracker.trackPaymentSuccessVisit(uiState.value.batchId.orEmpty(), uiState.value.batchName.orEmpty(), user?.cohortId.orEmpty(), uiState.value.batchSummary?.cjrBatchType.orEmpty(), paidBatchType, uiState.value.batchSummary?.batchClass.orEmpty(), user?.grade.orEmpty(), bookedSlot, user?.countryCode.orEmpty())
        }
    }

    /**
     * This is a suspend function awaited inside enrollSlot's coroutine, so the event is recorded
     * before the enrollment request starts.
     */
    private suspend fun trackBookSlotEvent() {
        val user = dataStore.user.first()
        val paidBatchType = dataStore.paidBatchType.first().orEmpty()

        // slots maps an hour key to a list of time slots. The pairs are flattened, and the hour of
        // the last slot whose id matches the selection is kept. Example: {"10": [a, b], "11": [c]}
        // with c selected gives "11". No match or null slots gives an empty string.
        val hourPairOfId: String? = uiState.value.slots?.let { slots ->
            slots.entries.asSequence()
                .flatMap { (hour, timeSlots) ->
                    timeSlots.asSequence().map { ts -> hour to ts }
                }
                .lastOrNull { (_, ts) -> ts.id == uiState.value.selectedSlot?.id }
                ?.first
        }

        tracker.trackBookSlotSuccess(
            uiState.value.batchId.orEmpty(), uiState.value.batchName.orEmpty(), user?.cohortId.orEmpty(), uiState.value.batchSummary?.cjrBatchType.orEmpty(), paidBatchType, uiState.value.selectedSlot?.metaText.orEmpty(), uiState.value.selectedSlot?.id.orEmpty(), hourPairOfId.orEmpty(), user?.countryCode.orEmpty()
        )
    }

    /**
     * Awaited before the enquiry request, with only user fields that need no paid batch type.
     */
    private suspend fun trackEnquiryRaisedEvent() {
        val user = dataStore.user.first()
        tracker.trackMentorSupportClick(
            uiState.value.batchId.orEmpty(), uiState.value.batchName.orEmpty(), user?.cohortId.orEmpty(), uiState.value.batchSummary?.cjrBatchType.orEmpty(), user?.grade.orEmpty(), user?.countryCode.orEmpty()
        )
    }

    /**
     * Every field starts at the State() defaults until SetInitialData fills in the batch data.
     */
    override fun getInitialState(): PaymentsContract.State = PaymentsContract.State()
}
