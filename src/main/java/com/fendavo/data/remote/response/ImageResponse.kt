/*
 * Holds an image reply: status code, message and ImageData payload, each required and non-null.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageResponse(
    @Json(name = "statusCode")
    val statusCode: String,

    @Json(name = "message")
    val message: String,

    @Json(name = "data")
    val data: ImageData

)
