/*
 * Serializable pagination block of the stats response, carrying only a nullable limit.
 */
package com.fendavo.feature.home.ui.data.remote.dto.fetchstats

import kotlinx.serialization.Serializable

@Serializable
data class Paginate(
    val limit: Int?
)
