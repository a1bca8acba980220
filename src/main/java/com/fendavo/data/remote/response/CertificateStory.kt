package com.fendavo.data.remote.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A single certificate story as returned by the API
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class CertificateStory(
    @Json(name = "storyId") val storyId: String,
    @Json(name = "res") val res: String,
    @Json(name = "seen") val seen: Boolean,
    @Json(name = "postedAt") val postedAt: String,
    @Json(name = "resource") val resource: String,
): Parcelable {
}
