/*
 * Holds a pair of required strings, title and subtitle; Parcelable, so it can be stored in an
 * Android Parcel.
 */
package com.fendavo.data.remote.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ResultPlaceholder(
    @Json(name = "title")val title: String,
    @Json(name = "subtitle")val subtitle: String,
) : Parcelable
