/*
 * Reduces a cart response to a ValidCart that keeps only its success flag.
 */
package com.fendavo.feature.checkout.data.mapper

import com.fendavo.feature.checkout.data.remote.dto.cart.response.CartDto
import com.fendavo.feature.checkout.domain.model.cartModel.ValidCart

fun CartDto.toCart(): ValidCart {
    return ValidCart(
        success = success
    )
}
