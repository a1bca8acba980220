/*
 * Pairs an id with its batch id; equality compares both strings.
 */
package com.fendavo.feature.checkout.domain.model.feeIdModel

data class FeeIdData(
    val id: String,
    val batchId: String
)
