/*
 * Serializable response wrapper whose data field holds a nullable list of Data entries.
 */
package com.fendavo.feature.home.ui.data.remote.dto.allpurchasedbatches

import kotlinx.serialization.Serializable

@Serializable
data class AllPurchasedBatchesDto(
    val data: List<Data>?
)
