// A stand-in for Razorpay's Checkout (its classes are not served here); not the vendor's code.
// There is no payment service here: a checkout closes unpaid, and the activity that opened it hears that
// the payment was cancelled. Only a test's own call to setPaid makes the next checkout report paid.
package com.razorpay

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import org.json.JSONObject

class Checkout {

    // There is no payment service to identify the app to.
    fun setKeyID(keyId: String) {
    }

    // No checkout screen is shown, so there is nowhere to show the image.
    fun setImage(resId: Int) {
    }

    fun open(activity: Activity, options: JSONObject) {
        val listener = activity as? PaymentResultWithDataListener ?: return
        val orderId = options.optString("order_id")
        val paid = nextPayment
        nextPayment = null
        Handler(Looper.getMainLooper()).post {
            if (paid != null) {
                listener.onPaymentSuccess(paid.first, PaymentData(orderId, paid.first, paid.second))
            } else {
                // 0: the checkout was closed without paying.
                listener.onPaymentError(0, "Payment cancelled", PaymentData(orderId, null, null))
            }
        }
    }

    companion object {
        private var nextPayment: Pair<String, String>? = null

        // Nothing to load ahead: there is no checkout screen.
        @JvmStatic
        fun preload(context: Context?) {
        }

        /** For tests only: the next checkout opened reports this payment as made. */
        @JvmStatic
        fun setPaid(paymentId: String, signature: String) {
            nextPayment = paymentId to signature
        }
    }
}
