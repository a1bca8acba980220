/*
 * Serializable response wrapper holding a nullable success flag and a nullable Data payload.
 */
package com.fendavo.feature.home.ui.data.remote.dto.detailbatch

import kotlinx.serialization.Serializable

@Serializable
data class DetailedBatchDto(
    val `data`: Data?,
    val success: Boolean?
)
