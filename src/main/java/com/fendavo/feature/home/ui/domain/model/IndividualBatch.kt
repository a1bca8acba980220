/*
 * Immutable batch record with schedule, price, purchase state and type; dates are kept as plain
 * strings.
 */
package com.fendavo.feature.home.ui.domain.model

/**
 * Only batchCategoryId, masterBatchId and createdAt may be null.
 */
data class IndividualBatch(
    val priority: Int,
    val batchId: String,
    val batchName: String,
    val startDate: String,
    val endDate: String,
    val subjects: String,
    val batchImageUrl: String,
    val fee: Int,
    val currency: String,
    val isPurchased: Boolean,
    val batchType: String,
    val batchClass: String,
    val batchCategoryId: String?,
    val masterBatchId: String?,
    val createdAt: String?
)
