package com.fendavo.feature.checkout.data.remote.dto.feeid.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * DTO for video analytics settings.
 *
 * @param isConvivaEnabled Flag for Conviva-based video analytics.
 */
@Serializable
data class VideoAnalytics(
    @SerialName("isConvivaEnabled") val isConvivaEnabled: Boolean,
)
