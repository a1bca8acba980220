/*
 * Bundles one buy-now event's batch, pricing and user details.
 */
package com.fendavo.feature.detailbatch.presentation

data class BuyNowEventModel(
    val batchId: String,
    val batchName: String,
    val userCohort: String,
    val batchType: String,
    val batchClass: String,
    val totalAmt: String,
    val subTotal: String,
    val discount: String,
    val userId: String,
    val userClass: String,
    val userName: String
)
