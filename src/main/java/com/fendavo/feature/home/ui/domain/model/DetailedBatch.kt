/*
 * Defines the serializable detailed batch model and an extension that reduces it to a
 * `BatchSummary`. Nested content such as teachers, subjects, syllabus and config stays on the
 * detailed model only.
 */
package com.fendavo.feature.home.ui.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Arguments are positional, so their order must match `BatchSummary`'s constructor parameters
 * exactly. Swapping two adjacent String fields would compile without error. A null `cjrBatchType`
 * becomes "master".
 */
fun DetailedBatch.toBatchSummary(): BatchSummary = BatchSummary(
    batchName,
    startDate,
    endDate,
    shouldShowInBatchDropDown,
    cjrBatchType ?: "master",
    longDescription,
    faqCat,
    batchSlug,
    isPurchased,
    previewImage,
    feeTotal,
    feeDiscount,
    feeAmount,
    feeCurrency,
    batchId,
    countryGroup,
    `class`,
    batchCategoryId,
    cohortId
)

/**
 * Properties with defaults may be missing when decoding. `batchClass` and `class` are separate
 * fields. `selectSlotEnabled` is the only mutable property.
 */
@Serializable
data class DetailedBatch(
    val batchName: String,
    val batchClass: String,
    val startDate: String,
    val endDate: String,
    val shouldShowInBatchDropDown: Boolean = true,
    val subjects: Map<Pair<String, String>, Teacher> = emptyMap(),
    val teachers: List<Teacher> = emptyList(),
    val allSubjectsList : List<Subject> = emptyList(),
    val cjrBatchType : String?  = null,
    val overView : List<Overview> = emptyList(),
    val longDescription: String? = null,
    val faqCat: String? = null,
    val syllabus: List<Syllabus> = emptyList(),
    val batchSlug: String,
    val isPurchased: Boolean = false,
    val previewImage: String = "",
    val feeTotal : String = "",
    val feeDiscount : String = "",
    val feeAmount : String = "",
    val feeCurrency : String = "",
    val batchId: String,
    val config: Config?,
    val countryGroup: String,
    @SerialName("class")
    val `class`: String,
    val batchCategoryId: String?,
    val cohortId: String?,
    var selectSlotEnabled : Boolean = false,
    val masterBatchId: String?,
)
