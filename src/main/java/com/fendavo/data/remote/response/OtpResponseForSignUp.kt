/*
 * Models a reply holding a required success flag and a required UserData object.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OtpResponseForSignUp(
    @Json(name = "success")
    val success: Boolean,
    @Json(name = "data")
    val data: UserData
)
