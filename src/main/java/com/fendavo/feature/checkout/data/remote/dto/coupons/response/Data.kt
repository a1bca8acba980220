/*
 * Holds a response's coupons, split into other and recommended lists.
 */
package com.fendavo.feature.checkout.data.remote.dto.coupons.response

import kotlinx.serialization.Serializable

/**
 * Neither list has a default, so decoding fails if either key is missing.
 */
@Serializable
data class Data(
    val otherCoupons: List<OtherCoupon>,
    val recommendedCoupons: List<RecommendedCoupon>
)
