/*
 * Request body with two required strings, mobile and countryCode, each sent under the JSON key of
 * the same name.
 */
package com.fendavo.data.remote.request

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class GetOtpForSignUp(
	@Json(name = "mobile")
    val mobile: String,
	@Json(name = "countryCode")
    val countryCode: String
)
