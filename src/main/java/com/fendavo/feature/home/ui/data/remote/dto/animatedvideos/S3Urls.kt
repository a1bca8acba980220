/*
 * Serializable holder for a single nullable hRes string, decoded by kotlinx.serialization.
 */
package com.fendavo.feature.home.ui.data.remote.dto.animatedvideos

import kotlinx.serialization.Serializable

@Serializable
data class S3Urls(
    val hRes: String?
)
