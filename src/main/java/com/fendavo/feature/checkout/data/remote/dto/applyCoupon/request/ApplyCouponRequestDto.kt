/*
 * Serializable request body pairing a coupon code with a type string and a list of IDs.
 */
package com.fendavo.feature.checkout.data.remote.dto.applyCoupon.request

import kotlinx.serialization.Serializable

@Serializable
data class ApplyCouponRequestDto(
    val couponCode: String,
    val type: String,
    val typeIds: List<String>
)
