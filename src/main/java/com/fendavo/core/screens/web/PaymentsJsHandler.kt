/*
 * Routes one JavaScript bridge entry point, callNative, to the payment callbacks. The page sends a
 * method name and a JSON string. The string is decoded into the payload type for that method and
 * passed to the matching callback.
 */
package com.fendavo.core.screens.web

import android.webkit.JavascriptInterface

import com.fendavo.feature.payment.native_.PaymentOptions
import com.fendavo.feature.payment.presentation.PaymentExitJsPayload
import com.fendavo.feature.payment.presentation.PaymentJsPayload
import com.evdaren.core.ui.widgets.webview.jsbridge.handlers.JsBridgeMessageHandler

import io.github.aakira.napier.Napier

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class PaymentsJsHandler(
    name: String,
    private val jsCallbacks: PaymentsJsCallbacks,
) : JsBridgeMessageHandler(name = name, jsCallbacks = jsCallbacks) {

    @JavascriptInterface
    fun callNative(method: String, payload: String) {
        Napier.i("callNative method - $method || payload - $payload", tag = "Morziz-Generic-Web-Call")
        // ignoreUnknownKeys lets the page send fields that the payload classes lack without making
        // decoding fail.
        val json = Json {
            ignoreUnknownKeys = true
        }

        // Method names outside these three do nothing. A payload that fails to decode throws from
        // decodeFromString, and then no callback runs.
        when (method) {
            "initiateRazorpayPayment" -> {
                jsCallbacks.onExecutePayment(
                    paymentOptions = json.decodeFromString<PaymentOptions>(payload),
                )
            }

            "paymentStatus" -> {
                jsCallbacks.onPaymentUpdate(
                    payload = json.decodeFromString<PaymentJsPayload>(payload),
                )
            }

            "exit" -> {
                jsCallbacks.exit(
                    paymentExitJsPayload = json.decodeFromString<PaymentExitJsPayload>(payload),
                )
            }
        }
    }
}
