/*
 * Dark-mode image URLs and hex colour strings decoded via kotlinx.serialization; every key is
 * required.
 */
package com.fendavo.feature.checkout.data.remote.dto.plans.response

import kotlinx.serialization.Serializable

@Serializable
data class DarkMode(
    val appImageUrl: String,
    val bgColorHex: String,
    val textColorHex: String,
    val webImageUrl: String
)
