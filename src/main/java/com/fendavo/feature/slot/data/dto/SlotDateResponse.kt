/*
 * Holds a named date group of Slot entries decoded from JSON, with its id read from "_id"; every
 * field is nullable.
 */
package com.fendavo.feature.slot.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SlotDateResponse(
    val name: String?,
    @SerialName("_id") val id: String?,
    val slots: List<Slot>?,
    val metaText: String?,
)
