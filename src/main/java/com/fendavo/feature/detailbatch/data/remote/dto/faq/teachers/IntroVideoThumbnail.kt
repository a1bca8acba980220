/*
 * Holds an intro video's thumbnail as decoded from JSON by kotlinx.serialization, reading the key
 * "_id" into id.
 */
package com.fendavo.feature.detailbatch.data.remote.dto.faq.teachers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All five properties accept null, so null values in the payload still decode.
 */
@Serializable
data class IntroVideoThumbnail(
    val baseUrl: String?,
    @SerialName("_id")
    val id: String?,
    val key: String?,
    val name: String?,
    val type: String?
)
