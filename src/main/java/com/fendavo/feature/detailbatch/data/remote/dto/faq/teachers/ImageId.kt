/*
 * Holds an image entry decoded from JSON by kotlinx.serialization, with the JSON key "_id" read
 * into id.
 */
package com.fendavo.feature.detailbatch.data.remote.dto.faq.teachers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable, so a JSON null in any of them decodes without error.
 */
@Serializable
data class ImageId(
    val baseUrl: String?,
    @SerialName("_id")
    val id: String?,
    val key: String?,
    val name: String?,
    val type: String?
)
