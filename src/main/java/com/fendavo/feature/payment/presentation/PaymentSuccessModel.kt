/*
 * Holds a finished payment's batch, coupon and amount details, all kept as plain strings with no
 * parsing or checks.
 */
package com.fendavo.feature.payment.presentation

data class PaymentSuccessModel(
    val batchId: String,
    val batchName: String,
    val couponCode: String,
    val totalAmt: String,
    val orderId: String,
    val subTotal: String,
    val discount: String,
    val batchType: String,
    val batchClass: String,
)
