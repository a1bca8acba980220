/*
 * Key-value pair whose fields default to null when their JSON keys are absent.
 */
package com.fendavo.feature.home.ui.data.remote.dto.batches.batches

import kotlinx.serialization.Serializable

@Serializable
data class Meta(
    val key: String? = null,
    val value: String? = null
)
