/*
 * Serializable envelope pairing coupon data with a status code and success flag.
 */
package com.fendavo.feature.checkout.data.remote.dto.coupons.response

import kotlinx.serialization.Serializable

@Serializable
data class CouponsDto(
    val data: Data,
    val statusCode: Int,
    val success: Boolean
)
