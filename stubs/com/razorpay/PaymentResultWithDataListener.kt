// A stand-in for Razorpay checkout's PaymentResultWithDataListener (its classes are not served here); not
// the vendor's code.
package com.razorpay

interface PaymentResultWithDataListener {
    fun onPaymentSuccess(paymentId: String?, paymentData: PaymentData?)

    fun onPaymentError(errorCode: Int, msg: String?, data: PaymentData?)
}
