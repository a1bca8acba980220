/*
 * Holds one video's metadata as decoded by kotlinx.serialization; each property is nullable, so a
 * JSON null in any field decodes without error.
 */
package com.fendavo.feature.detailbatch.data.remote.dto.faq.demovideos.video

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VideoDetails(
    val createdAt: String?,
    val description: String?,
    val drmProtected: Boolean?,
    val duration: String?,
    val embedCode: String?,
    val findKey: String?,
    @SerialName("_id")
    val id: String?,
    val image: String?,
    val name: String?,
    val publishedAt: String?,
    val status: String?,
    val types: List<String?>?,
    val videoUrl: String?
)
