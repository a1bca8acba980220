/*
 * Reports one checkout's outcome: success with an id, an error, or cancellation.
 */
package com.fendavo.feature.payment.native_

interface PaymentCallback {
    fun onSuccess(paymentId: String)
    fun onError(code: Int, message: String)
    fun onCancelled(message: String)
}
