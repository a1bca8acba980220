/*
 * Serializable model holding light-mode image URLs and background and text hex colours.
 */
package com.fendavo.feature.checkout.data.remote.dto.plans.response

import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails if any key is missing.
 */
@Serializable
data class LightMode(
    val appImageUrl: String,
    val bgColorHex: String,
    val textColorHex: String,
    val webImageUrl: String
)
