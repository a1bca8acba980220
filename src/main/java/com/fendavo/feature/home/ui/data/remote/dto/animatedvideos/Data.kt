/*
 * Serializable holder for the nullable list of Video entries under data.
 */
package com.fendavo.feature.home.ui.data.remote.dto.animatedvideos

import kotlinx.serialization.Serializable

@Serializable
data class Data(
    val videos: List<Video>?
)
