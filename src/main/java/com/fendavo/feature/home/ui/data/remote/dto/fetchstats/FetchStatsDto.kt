/*
 * Serializable response envelope holding a nullable list of nullable Data entries, plus a message,
 * pagination info and a success flag.
 */
package com.fendavo.feature.home.ui.data.remote.dto.fetchstats

import kotlinx.serialization.Serializable

@Serializable
data class FetchStatsDto(
    val data: List<Data?>?,
    val message: String?,
    val paginate: Paginate?,
    val success: Boolean?
)
