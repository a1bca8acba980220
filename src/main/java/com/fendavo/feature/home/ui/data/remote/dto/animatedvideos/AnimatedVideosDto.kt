/*
 * Serializable top-level wrapper whose single nullable field holds the nested Data object.
 */
package com.fendavo.feature.home.ui.data.remote.dto.animatedvideos

import kotlinx.serialization.Serializable

@Serializable
data class AnimatedVideosDto(
    val data: Data?
)
