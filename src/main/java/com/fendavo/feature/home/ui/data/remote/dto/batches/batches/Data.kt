/*
 * Serializable batch entry in which only priority may be null, and no field has a default value.
 */
package com.fendavo.feature.home.ui.data.remote.dto.batches.batches

import kotlinx.serialization.Serializable

@Serializable
data class Data(
    val batchId: BatchId,
    val cohortId: String,
    val priority: Int?
)
