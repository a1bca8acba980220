/*
 * Holds eight string values describing a batch, its amounts and a coupon code, with data-class
 * equality and copy.
 */
package com.fendavo.feature.checkout.presentation

data class PayNowEventModel(
    val batchId: String,
    val batchName: String,
    val batchType: String,
    val batchClass: String,
    val totalAmt: String,
    val couponCode: String,
    val subTotal: String,
    val discount: String
)
