/*
 * Parcelable, Moshi-mapped pair of a title and its list of reportCategories strings; both JSON
 * keys are required.
 */
package com.fendavo.data.remote.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Sections(
    @Json(name = "title") val title: String,
    @Json(name = "reportCategories") val reportCategories: List<String>
) : Parcelable
