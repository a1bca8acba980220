/*
 * Describes one purchased batch decoded from JSON by kotlinx.serialization, reusing the detail
 * batch Config type.
 */
package com.fendavo.feature.home.ui.data.remote.dto.allpurchasedbatches

import com.fendavo.feature.home.ui.data.remote.dto.detailbatch.Config
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys "_id" and "class" map to id and `class`; a null id, type or class fails decoding.
 */
@Serializable
data class Data(
    @SerialName("_id")
    val id: String,
    val type: String,
    val name: String?,
    val endDate: String?,
    val config: Config?,
    val batchCategoryId: String?,
    val masterBatchId: String?,
    val cohortId: String?,
    @SerialName("class")
    val `class`: String
)
