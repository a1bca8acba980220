/*
 * Models a banner reply made of a status code, a message and a list of Banner items; its adapter
 * requires all three keys.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannerResponse(
        @Json(name  = "statusCode") val statusCode : String,
        @Json(name = "message") val message : String,
        @Json(name = "data") val data : List<Banner>
)
