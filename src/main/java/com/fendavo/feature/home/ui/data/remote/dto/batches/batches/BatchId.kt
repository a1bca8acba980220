/*
 * Holds one batch record decoded with kotlinx.serialization, nesting Config, FeeId, PreviewImage
 * and Subject values; every field is nullable.
 */
package com.fendavo.feature.home.ui.data.remote.dto.batches.batches

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys "_id" and "class" map to id and classX, because class is a Kotlin keyword; only
 * previewImage has a default value.
 */
@Serializable
data class BatchId(
    @SerialName("_id")
    val id: String?,
    @SerialName("class")
    val classX: String?,
    val config: Config?,
    val endDate: String?,
    val feeId: FeeId?,
    val name: String?,
    val previewImage: PreviewImage? = null,
    val startDate: String?,
    val subjects: List<Subject>?,
    val isPurchased: Boolean?,
    val masterBatchId: String?,
    val batchCategoryId: String?,
    val createdAt: String?,
)
