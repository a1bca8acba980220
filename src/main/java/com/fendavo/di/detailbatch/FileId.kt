/*
 * Carries four nullable strings that kotlinx serialization reads and writes.
 */
package com.fendavo.di.detailbatch

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serialized key _id maps to id, and every field accepts null.
 */
@Serializable
data class FileId(
    val baseUrl: String?,
    @SerialName("_id")
    val id: String?,
    val key: String?,
    val name: String?
)
