/*
 * Holds a video's id, mapped from the JSON key _id, and its lang; only thumbnail is nullable, so a
 * Video can have no thumbnail.
 */
package com.fendavo.data.remote.response.common

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Video(
    @Json(name = "_id") val id: String,
    @Json(name = "thumbnail") val thumbnail: String?,
    @Json(name = "lang") val lang: String,
) : Parcelable
