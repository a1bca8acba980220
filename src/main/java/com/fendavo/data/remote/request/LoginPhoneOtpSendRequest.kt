/*
 * Request body sending a phone number under the JSON key phone.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginPhoneOtpSendRequest(
    @Json(name = "phone")
    val phone: String
)
