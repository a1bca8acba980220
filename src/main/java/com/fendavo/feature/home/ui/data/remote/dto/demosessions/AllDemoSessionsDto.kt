/*
 * Serializable wrapper for the demo-sessions response, where data nests nullable lists of nullable
 * Data entries.
 */
package com.fendavo.feature.home.ui.data.remote.dto.demosessions

import kotlinx.serialization.Serializable

@Serializable
data class AllDemoSessionsDto(
    val data: List<List<Data?>?>?
)
