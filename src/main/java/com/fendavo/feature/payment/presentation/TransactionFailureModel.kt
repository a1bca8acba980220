/*
 * Holds the batch and order details of a payment transaction, with every amount and identifier
 * kept as a string.
 */
package com.fendavo.feature.payment.presentation

data class TransactionFailureModel(
    val batchId: String,
    val batchName: String,
    val batchTypeClick: String,
    val totalAmt: String,
    val paidBatchType: String,
    val orderId: String,
    val subTotal: String,
    val discount: String,
    val batchClass: String,
)
