/*
 * Holds one JSON record of counts and identifiers; every field is nullable, so JSON nulls decode
 * without error.
 */
package com.fendavo.core.arch.data.remote.client.chapters

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "_id" fills id; every other key matches its property name.
 */
@Serializable
data class Data(
    val displayOrder: Int?,
    val exercises: Int?,
    @SerialName("_id")
    val id: String?,
    val name: String?,
    val notes: Int?,
    val slug: String?,
    val type: String?,
    val typeId: String?,
    val videos: Int?
)
