/*
 * Request body with two optional strings: the user's class, sent under the JSON key "class", and a
 * cohort id that defaults to null.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileIdDetails(
    @Json(name = "class")
    val userClass: String?,
    @Json(name = "cohortId")
    val cohortId: String? = null
)
