/*
 * Holds the same four nullable fields as FileId, as a separate serializable type.
 */
package com.fendavo.di.detailbatch

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serialized key _id maps to id here as well.
 */
@Serializable
data class PreviewImage(
    val baseUrl: String?,
    @SerialName("_id")
    val id: String?,
    val key: String?,
    val name: String?
)
