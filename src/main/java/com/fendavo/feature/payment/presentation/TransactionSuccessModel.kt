/*
 * Holds one transaction's details as immutable values, with every amount, including subtotal,
 * discount and total, kept as a String.
 */
package com.fendavo.feature.payment.presentation

data class TransactionSuccessModel(
    val eventMaster: Boolean,
    val batchId: String,
    val batchName: String,
    val couponCode: String,
    val totalAmt: String,
    val pageId: String,
    val orderId: String,
    val subTotal: String,
    val discount: String,
    val batchClass: String
)
