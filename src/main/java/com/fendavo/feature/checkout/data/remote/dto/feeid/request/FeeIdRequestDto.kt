/*
 * Request body holding a plan id and cart total; the total's JSON key stays "amount" whatever the
 * property is named.
 */
package com.fendavo.feature.checkout.data.remote.dto.feeid.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FeeIdRequestDto(
    val planId: String,
    @SerialName("amount") val cartAmount: Double,
)
