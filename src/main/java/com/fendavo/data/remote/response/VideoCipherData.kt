package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields are optional; a missing key and JSON null both give null.
 */
@JsonClass(generateAdapter = true)
data class VideoCipherData(
    @Json(name = "otp") val otp: String?,
    @Json(name = "playbackInfo") val playbackInfo: String?
)
