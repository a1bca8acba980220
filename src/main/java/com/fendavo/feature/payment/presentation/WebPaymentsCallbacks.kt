/*
 * Adapts web-page payment callbacks into PaymentsContract events sent to onEvent. Payment updates
 * and exit payloads are forwarded as they arrive. An execute-payment request is logged with its
 * order id before it is dispatched as a Razorpay payment event.
 */
package com.fendavo.feature.payment.presentation

import com.fendavo.core.screens.web.PaymentsJsCallbacks
import com.fendavo.feature.payment.native_.PaymentOptions
import io.github.aakira.napier.Napier

/**
 * onEvent is the only output, and the class keeps no other state.
 */
class WebPaymentsCallbacks(private val onEvent: (PaymentsContract.Event) -> Unit) :
    PaymentsJsCallbacks {
    override fun onPaymentUpdate(payload: PaymentJsPayload) {
        onEvent(PaymentsContract.Event.SetPaymentJsUpdate(payload))
    }

    override fun exit(paymentExitJsPayload: PaymentExitJsPayload) {
        onEvent(PaymentsContract.Event.SetPaymentJsExit(paymentExitJsPayload))
    }

    override fun exitScreen() {

    }

    override fun openDeeplink(deeplink: String) {

    }

    override fun onExecutePayment(paymentOptions: PaymentOptions) {
        Napier.i(
            "Initiating RZP from PaymentsScreen - ${paymentOptions.orderId}",
            tag = "Morziz-Payments"
        )
        onEvent(PaymentsContract.Event.ExecuteRazorPayPayment(paymentOptions))
    }
}
