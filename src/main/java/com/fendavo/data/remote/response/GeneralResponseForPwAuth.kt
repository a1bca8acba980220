/*
 * Reply carrying one required success flag, mapped from the JSON key success.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeneralResponseForPwAuth(
    @Json(name = "success") val success: Boolean
)
