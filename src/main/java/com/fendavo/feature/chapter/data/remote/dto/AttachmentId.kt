/*
 * Holds one attachment's id, base URL, key and name; every field is required when decoding.
 */
package com.fendavo.feature.chapter.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class AttachmentId(
    val _id: String,
    val baseUrl: String,
    val key: String,
    val name: String
)
