/*
 * Serializable image reference with an optional base URL and key, each null when absent.
 */
package com.fendavo.feature.home.ui.data.remote.dto.batches.batches

import kotlinx.serialization.Serializable

@Serializable
data class PreviewImage(
    val baseUrl: String? = null,
    val key: String? = null,
)
