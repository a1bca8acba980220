/*
 * Holds the serializable response payload for applying a coupon, pairing the returned coupon with
 * its discounted, final and total amounts.
 */
package com.fendavo.feature.checkout.data.remote.dto.applyCoupon.response

import kotlinx.serialization.Serializable

@Serializable
data class Data(
    val coupon: Coupon,
    val discountedAmount: Double,
    val finalAmount: Double,
    val totalAmount: Double
)
