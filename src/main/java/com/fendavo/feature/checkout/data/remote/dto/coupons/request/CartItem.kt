/*
 * Serializable pair of strings, type and typeId, used as each element of CouponRequestDto's
 * cartItems list.
 */
package com.fendavo.feature.checkout.data.remote.dto.coupons.request

import kotlinx.serialization.Serializable

@Serializable
data class CartItem(
    val type: String,
    val typeId: String
)
