/*
 * Holds one slot decoded from JSON, with its id read from "_id"; when the count fields are absent
 * they default to null.
 */
package com.fendavo.feature.slot.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Slot(
    @SerialName("_id") val id: String,
    val userCount: Int? = null,
    val userLimit: Int? = null,
    val metaText: String?,
    )
