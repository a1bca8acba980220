/*
 * Opens the Razorpay checkout from the current activity and routes its result back to a
 * caller-supplied callback. Construction preloads the checkout, and startPayment stores the
 * callback in a companion field, builds the options JSON and opens checkout, or reports error 8900
 * at once when no activity is found. Results come back through the companion's onPaymentSuccess
 * and onPaymentError, which notify the stored callback and then clear it. The field holds one
 * callback, so a newer startPayment replaces an older one.
 */
package com.fendavo.feature.payment.native_

import android.util.Log
import com.fendavo.util.ContextUtils
import com.evdaren.core.extensions.findActivity
import com.razorpay.Checkout
import com.razorpay.PaymentData
import org.json.JSONObject
import org.koin.core.component.KoinComponent

class PaymentGateway() : KoinComponent {
    /**
     * Captured once at construction, so startPayment later uses this same context.
     */
    val context = ContextUtils.currentContext
    init {
        val activity = context?.findActivity()
        Log.i("Velorin-Razorpay", "INIT RZP, Activity - $activity")
        Checkout.preload(activity)
    }

    fun startPayment(opts: PaymentOptions, callback: PaymentCallback) {
        Log.i("Velorin-Razorpay", "Initiating payment with options - $opts")
        // Stored before opening so the companion functions can reach it; a second call replaces
        // any pending callback.
        activePaymentCallback = callback

        val co = Checkout().apply {
            setKeyID(opts.key)
        }

        val options = JSONObject().apply {
            put("order_id", opts.orderId)
            put("amount", opts.amount)
            put("currency", opts.currency)
            put("name", opts.name)
            // Optional fields are added only when non-null; prefill is always sent, empty if all
            // three are null.
            opts.description?.let { put("description", it) }
            opts.image?.let { put("image", it) }

            put("prefill", JSONObject().apply {
                opts.prefillName?.let { put("name", it) }
                opts.prefillEmail?.let { put("email", it) }
                opts.prefillContact?.let { put("contact", it) }
            })

            opts.themeColor?.let {
                put("theme", JSONObject().apply {
                    put("color", it)
                })
            }
        }
        val activity = context?.findActivity()
        if (activity != null) {
            Log.i("Velorin-Razorpay", "Opening RZP, OrderId - ${opts.pwOrderId}, Activity - $activity")
            co.open(activity, options)
        } else {
            Log.i("Velorin-Razorpay", "Unable to open RZP, OrderId - ${opts.pwOrderId}")
            // Cleared so a later result cannot reach this callback, which already gets the error.
            activePaymentCallback = null
            callback.onError(8900, "Payment not available currently")
        }
    }

    companion object {
        private var activePaymentCallback: PaymentCallback? = null
        fun onPaymentSuccess(
            razorpayPaymentID: String?,
            paymentData: PaymentData?
        ) {
            Log.i("Velorin-Razorpay", "Payment Success (via Companion), razorpayPaymentID - $razorpayPaymentID")
            // A null id is reported as the text "Payment processed".
            activePaymentCallback?.onSuccess(
                razorpayPaymentID ?: "Payment processed"
            )
            activePaymentCallback = null
        }

        fun onPaymentError(
            code: Int,
            response: String?,
            paymentData: PaymentData?
        ) {
            Log.i("Velorin-Razorpay", "Payment Error (via Companion), code - $code , response - $response")
            activePaymentCallback?.let { callback ->
                when (code) {
                    // Code 0 is treated as a cancellation by the user
                    0 -> {
                        callback.onCancelled(response ?: "Payment cancelled")
                    }
                    else -> {
                        // Every other code is reported as an error
                        callback.onError(code, response ?: "Unable to process payment. Please try after sometime")
                    }
                }
            }
            activePaymentCallback = null
        }
    }
}
