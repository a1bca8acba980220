/*
 * Holds one instruction read from JSON, with a required category, optional text and a required
 * list of videos; it can be put in Android Parcels.
 */
package com.fendavo.data.remote.response

import android.os.Parcelable
import com.fendavo.data.remote.response.common.Video
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Instruction(
        @Json(name = "category") val category: String,
        @Json(name = "text") val text: String?,
        @Json(name = "videos") val videos: List<Video>
): Parcelable
