/*
 * Serializable response envelope wrapping a Data payload with a numeric status code and success
 * flag.
 */
package com.fendavo.feature.checkout.data.remote.dto.applyCoupon.response

import kotlinx.serialization.Serializable

@Serializable
data class ApplyCouponDto(
    val `data`: Data,
    val statusCode: Int,
    val success: Boolean
)
