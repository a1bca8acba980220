/*
 * Holds a buyer's email and phone as two required strings, stored under JSON keys of the same
 * names.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class BuyerInfo constructor(
    @Json(name = "email")
    val email: String,
    @Json(name = "phone")
    val phone: String
)
