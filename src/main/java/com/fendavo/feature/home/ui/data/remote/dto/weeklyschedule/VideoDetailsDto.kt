/*
 * Decodes a video's embed code, video URL and HLS URL from JSON with kotlinx.serialization.
 */
package com.fendavo.feature.home.ui.data.remote.dto.weeklyschedule

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only hlsUrl maps to a differently named JSON key (hls_url); all three fields accept JSON null.
 */
@Serializable
data class VideoDetailsDto(
    val embedCode: String?,
    val videoUrl: String?,
    @SerialName("hls_url")
    val hlsUrl: String?
)
