/*
 * Decodes a JSON object whose data key holds a non-null list of Data.
 */
package com.fendavo.feature.home.ui.data.remote.dto.batches.batches

import kotlinx.serialization.Serializable

@Serializable
data class AllBatchesDto(
    val data: List<Data>
)
