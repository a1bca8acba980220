/*
 * Serializable share content model; each field has a default, so decoding tolerates absent keys.
 */
package com.fendavo.core.appData.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ShareMediaData(
    val text: String = "",
    val image: String = "",
    val shareText: String = ""
)
