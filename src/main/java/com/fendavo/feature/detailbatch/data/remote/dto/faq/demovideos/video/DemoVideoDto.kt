/*
 * Serializable demo-video response holding a nullable list of nullable Data entries and a success
 * flag.
 */
package com.fendavo.feature.detailbatch.data.remote.dto.faq.demovideos.video

import kotlinx.serialization.Serializable

@Serializable
data class DemoVideoDto(
    val data: List<Data?>?,
    val success: Boolean?
)
