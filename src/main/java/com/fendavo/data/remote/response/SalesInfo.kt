/*
 * A Parcelable value with a required category string and an optional list of Video items under the
 * JSON key video.
 */
package com.fendavo.data.remote.response

import android.os.Parcelable
import com.fendavo.data.remote.response.common.Video
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class SalesInfo(
    @Json(name = "category")
        val category: String,
    @Json(name = "video")
        val video: List<Video>?
) : Parcelable
