/*
 * Holds an optional batch type string for serialization; it defaults to null when not set.
 */
package com.fendavo.feature.home.ui.data.remote.dto.batches.batches

import kotlinx.serialization.Serializable

@Serializable
data class Config(
    val cjrBatchType: String? = null
)
