/*
 * Parcelable, Moshi-mapped pair of required strings read from the "text" and "image" JSON keys.
 */
package com.fendavo.data.remote.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ShareMediaData(
    @Json(name = "text") val text: String,
    @Json(name = "image") val image: String
) : Parcelable
