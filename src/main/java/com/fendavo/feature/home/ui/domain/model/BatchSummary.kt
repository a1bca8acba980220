/*
 * Holds one batch's schedule, fee, purchase and grouping details as a serializable value, with
 * dates and fee amounts kept as plain strings.
 */
package com.fendavo.feature.home.ui.domain.model

import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be absent when decoding, but batchCategoryId and cohortId have none, so
 * they must be present even when null.
 */
@Serializable
data class BatchSummary(
    val batchName: String,
    val startDate: String,
    val endDate: String,
    val shouldShowInBatchDropDown: Boolean = true,
    val cjrBatchType: String,
    val longDescription: String?=null,
    val faqCat: String?=null,
    val batchSlug: String,
    val isPurchased: Boolean = false,
    val previewImage: String = "",
    val feeTotal: String = "",
    val feeDiscount: String = "",
    val feeAmount: String = "",
    val feeCurrency: String = "",
    val batchId: String,
    val countryGroup: String,
    val batchClass: String,
    val batchCategoryId: String?,
    val cohortId: String?
)
