/*
 * Parcelable data class holding one practice item read from JSON: mode, res, link, points and
 * completed are required, while hint, data and score may be null.
 */
package com.fendavo.data.remote.response

import android.os.Parcelable
import com.fendavo.data.remote.response.common.Video
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Practice(
    @Json(name = "mode")
    val mode: String,
    @Json(name = "res")
    val res: String,
    @Json(name = "link")
    val link: String,
    @Json(name = "points")
    val points: Long,
    @Json(name = "hint")
    val hint: List<Video>?,
    @Json(name = "completed")
    val completed: Boolean,
    @Json(name = "data")
    val data: String?,
    @Json(name = "score")
    val score: Long?
) : Parcelable
