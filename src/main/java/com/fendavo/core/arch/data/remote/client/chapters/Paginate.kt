/*
 * Serializable holder for pagination limit and counts; every field is nullable.
 */
package com.fendavo.core.arch.data.remote.client.chapters

import kotlinx.serialization.Serializable

@Serializable
data class Paginate(
    val limit: Int?,
    val totalCount: Int?,
    val videosCount: Int?
)
