/*
 * Holds one rating record decoded from JSON with kotlinx.serialization, keeping every field,
 * including rating and timestamps, as nullable text.
 */
package com.fendavo.feature.home.ui.data.remote.dto.ratings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property accepts JSON null, and the JSON key "_id" fills id.
 */
@Serializable
data class Data(
    val createdAt: String?,
    val createdBy: String?,
    val feedback: String?,
    @SerialName("_id")
    val id: String?,
    val rating: String?,
    val source: String?,
    val status: String?,
    val type: String?,
    val typeId: String?,
    val updatedAt: String?
)
