/*
 * Models payment screen states as a sealed hierarchy, so an exhaustive when must cover every
 * subtype; data objects carry nothing, and data classes carry their payload.
 */
package com.fendavo.feature.payment.presentation

sealed class PaymentState {

    data object StatePending : PaymentState()

    data object HandleWebPayments : PaymentState()

    data class StatePostPayment(
        val orderId: String,
        val willHandleSlots: Boolean,
    ) : PaymentState()

    data class StateSuccess(
        val orderId: String,
        val willHandleSlots: Boolean,
    ) : PaymentState()

    data class StateSlotStatus(
        val isForSlot: Boolean,
    ) : PaymentState()

    /**
     * Both fields default to null, so a failure can be built without a message or an order id.
     */
    data class StateFailure(
        val errorMsg: String? = null,
        val orderId: String? = null,
    ) : PaymentState()

    data class InProgress(
        val message: String,
    ) : PaymentState()

    data class Exit(
        val shouldRefresh: Boolean,
    ) : PaymentState()
}
