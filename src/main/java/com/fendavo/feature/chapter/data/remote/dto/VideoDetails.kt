/*
 * Holds one video's details decoded from JSON; every property has a default, so a missing key
 * yields an empty string, empty list or false instead of a decoding error.
 */
package com.fendavo.feature.chapter.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id is renamed, from the JSON key "_id"; all other keys, including video_id and hls_url,
 * match the property names exactly.
 */
@Serializable
data class VideoDetails(
    @SerialName("_id")
    val id: String = "",
    val name: String = "",
    val image: String = "",
    val videoUrl: String = "",
    val description: String = "",
    val duration: String = "",
    val status: String = "",
    val types: List<String> = emptyList(),
    val createdAt: String = "",
    val drmProtected: Boolean = false,
    val findKey: String = "",
    val embedCode: String = "",
    val video_id: String = "",
    val vimeoId: String = "",
    val hls_url: String= ""
)
