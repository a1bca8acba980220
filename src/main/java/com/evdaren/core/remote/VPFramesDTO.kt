/*
 * Carries one frame record decoded from JSON by kotlinx.serialization, with every field nullable.
 */
package com.evdaren.core.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys _id and __v map onto id and v; other keys match the property names.
 */
@Serializable
data class VPFramesDTO(
    val categoryId: String?,
    val createdAt: String?,
    val displayOrder: String?,
    val frame: String?,
    @SerialName("_id") val id: String?,
    val profession: String?,
    val status: String?,
    val updatedAt: String?,
    @SerialName("__v") val v: Int?
)
