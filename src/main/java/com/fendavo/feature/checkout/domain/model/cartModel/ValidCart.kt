/*
 * Carries only a success flag for the cart call's outcome.
 */
package com.fendavo.feature.checkout.domain.model.cartModel

data class ValidCart(
    val success: Boolean
)
