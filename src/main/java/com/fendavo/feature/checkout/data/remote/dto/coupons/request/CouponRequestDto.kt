/*
 * Serializable pairing of a Double cartAmount with a list of CartItem entries, each encoded with
 * its type and typeId.
 */
package com.fendavo.feature.checkout.data.remote.dto.coupons.request

import kotlinx.serialization.Serializable

@Serializable
data class CouponRequestDto(
    val cartAmount: Double,
    val cartItems: List<CartItem>
)
