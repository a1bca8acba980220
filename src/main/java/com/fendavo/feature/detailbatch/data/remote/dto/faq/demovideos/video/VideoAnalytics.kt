/*
 * Serializable holder of one nullable boolean flag, which stays null when the JSON sends null.
 */
package com.fendavo.feature.detailbatch.data.remote.dto.faq.demovideos.video

import kotlinx.serialization.Serializable

@Serializable
data class VideoAnalytics(
    val isConvivaEnabled: Boolean?
)
