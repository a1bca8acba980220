/*
 * Models a JSON reply whose only field is a required success boolean.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OtpResponseForLogin(
    @Json(name = "success")
    val success: Boolean,
)
