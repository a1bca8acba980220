/*
 * Describes one video entry decoded from JSON by kotlinx.serialization.
 */
package com.fendavo.feature.home.ui.data.remote.dto.animatedvideos

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id, read from the JSON key "_id", must be non-null.
 */
@Serializable
data class Video(
    val grades: List<String>?,
    @SerialName("_id")
    val id: String,
    val s3Urls: S3Urls?,
    val thumbnail: String?,
    val title: String?
)
