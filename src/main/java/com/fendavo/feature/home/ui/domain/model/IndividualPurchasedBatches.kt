/*
 * Holds one purchased batch; the nullable ids still need explicit arguments, and `class` is
 * backticked because it is a Kotlin keyword.
 */
package com.fendavo.feature.home.ui.domain.model

data class IndividualPurchasedBatches(
    val batchId: String,
    val batchName: String,
    val batchEndDate: String = "",
    val shouldShowInBatchDropDown: Boolean = true,
    val isBoosterBatch: Boolean = false,
    val batchCategoryId: String?,
    val masterBatchId: String?,
    val cohortId: String?,
    val `class`: String,
)
