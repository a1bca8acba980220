/*
 * Serializable envelope pairing a nullable status code with a nullable list of SlotDateResponse
 * entries.
 */
package com.fendavo.feature.slot.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class SlotsApiResponse(
    val statusCode: String?,
    val data: List<SlotDateResponse>?
)
