/*
 * Serializable response body pairing a success flag with a Data payload, decoded by
 * kotlinx.serialization.
 */
package com.fendavo.feature.checkout.data.remote.dto.feeid.response

import kotlinx.serialization.Serializable

@Serializable
data class FeeIdDto(
    val data: Data,
    val success: Boolean
)
