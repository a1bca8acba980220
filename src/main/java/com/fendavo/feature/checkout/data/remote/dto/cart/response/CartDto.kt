/*
 * Serializable holder that kotlinx.serialization maps to an integer statusCode and a boolean
 * success flag.
 */
package com.fendavo.feature.checkout.data.remote.dto.cart.response

import kotlinx.serialization.Serializable

@Serializable
data class CartDto(
    val statusCode: Int,
    val success: Boolean
)
