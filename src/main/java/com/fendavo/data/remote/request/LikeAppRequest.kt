/*
 * Request body carrying a single app id under the JSON key appId.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LikeAppRequest(
    @Json(name = "appId")
    val appId: String
)
