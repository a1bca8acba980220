/*
 * Serializable wrapper for a paging limit, stored as a nullable string.
 */
package com.fendavo.di.weeklybatches

import kotlinx.serialization.Serializable

@Serializable
data class Paginate(
    val limit: String?
)
