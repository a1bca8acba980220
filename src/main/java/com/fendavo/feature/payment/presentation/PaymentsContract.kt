/*
 * Defines the payment screen's contract as three nested types: Event for the inputs the screen
 * sends, State for the data it shows, and Effect for one-time outputs such as leaving the screen
 * or starting a file download. These types hold only data, with no logic of their own.
 */
package com.fendavo.feature.payment.presentation

import com.fendavo.feature.detailbatch.domain.model.AllChapter
import com.fendavo.feature.home.ui.domain.model.BatchSummary
import com.fendavo.feature.payment.native_.PaymentOptions
import com.fendavo.feature.slot.data.dto.Slot

interface PaymentsContract {
    sealed class Event {
        /**
         * couponId is the only optional field here, and the fields after it have no defaults, so a
         * caller that leaves out the coupon must pass batchName and batchSummary by name.
         */
        data class SetInitialData(val batchId: String, val couponId: String? = null,
                                  val batchName: String, val batchSummary: BatchSummary) : Event()
        data class SetPaymentState(val paymentState: PaymentState): Event()
        data class SetPaymentJsUpdate(val payload: PaymentJsPayload): Event()
        data class SetPaymentJsExit(val payload: PaymentExitJsPayload): Event()
        data object GetSlots: Event()
        data class SelectSlot(val slot: Slot) : Event()
        data object EnrollSlot: Event()
        data class ExecuteRazorPayPayment(val paymentOptions: PaymentOptions) : Event()
        data object GetSchedules: Event()
        data class SetScreenExit(val isSuccess: Boolean, val requiresRefresh: Boolean) : Event()
        data object RaiseEnquiry :Event()
        data class EvaluateOrderStatus(val orderId: String, ): Event()
        data class HitTransactionSuccessEvent(val model: PaymentSuccessModel): Event()
        data class PostPaymentPageEvent(val isHandlingSlots: Boolean): Event()
        data class HitEventForSuccess(val model: TransactionSuccessModel): Event()
        data class HitEventForFailure(val model: TransactionFailureModel): Event()
        data class DownloadReceipt(val orderId: String): Event()
    }

    /**
     * Every field has a default, so State() is the starting screen: an empty chapter list, payment
     * InProgress, slot handling off, and every other field null.
     */
    data class State(val allChapters: AllChapter = AllChapter(emptyList()),
        val title: String = "Title",
        val paymentState: PaymentState = PaymentState.InProgress("Initiating payment"),
        val batchId: String? = null,
        val couponId: String? = null,
        val paymentUrl: String? = null,
        val batchName: String? = null,
        val batchSummary: BatchSummary? = null,
        val nextClassDateTime: String? = null,
        val slots: Map<String, List<Slot>>? = null,
        val willHandleSlots: Boolean = false,
        val selectedSlot: Slot? = null
    )

    sealed class Effect {
        /**
         * Carries the same two flags as Event.SetScreenExit.
         */
        data class ExitScreen(val isSuccess: Boolean, val requiresRefresh: Boolean): Effect()
        data class DownloadFile(val name: String, val url: String): Effect()
    }
}
