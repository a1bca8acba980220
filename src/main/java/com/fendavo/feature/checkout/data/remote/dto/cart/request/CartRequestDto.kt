/*
 * Wraps a list of cart items as a serializable request body, reusing the CartItem type from the
 * coupons request package.
 */
package com.fendavo.feature.checkout.data.remote.dto.cart.request

import com.fendavo.feature.checkout.data.remote.dto.coupons.request.CartItem
import kotlinx.serialization.Serializable

@Serializable
data class CartRequestDto(
    val cartItems: List<CartItem>
)
