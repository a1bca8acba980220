/*
 * Wraps one required string, stored as type but read and written under the JSON key firebaseToken.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FirebaseTokenRequest(
    @Json(name = "firebaseToken")
    val type: String
)
