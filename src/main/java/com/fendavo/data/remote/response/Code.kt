/*
 * Response record with three required strings and one optional data string, read from JSON by
 * Moshi and passed between Android components as a Parcelable.
 */
package com.fendavo.data.remote.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Code(
    @Json(name = "text") val text: String,
    @Json(name = "res") val res: String,
    @Json(name = "hint") val hint: String,
    @Json(name = "data") val data: String?
) : Parcelable
