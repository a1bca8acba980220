/*
 * Receives what PaymentsJsHandler decodes from page messages: a payment to start, a status update,
 * or an exit, each as a typed payload.
 */
package com.fendavo.core.screens.web

import com.fendavo.feature.payment.native_.PaymentOptions
import com.fendavo.feature.payment.presentation.PaymentExitJsPayload
import com.fendavo.feature.payment.presentation.PaymentJsPayload
import com.evdaren.core.ui.widgets.webview.jsbridge.IJsCallbacks

interface PaymentsJsCallbacks : IJsCallbacks {
    fun onExecutePayment(paymentOptions: PaymentOptions)

    fun onPaymentUpdate(payload: PaymentJsPayload)

    fun exit(paymentExitJsPayload: PaymentExitJsPayload)
}
