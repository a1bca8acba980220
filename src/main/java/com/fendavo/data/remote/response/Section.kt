/*
 * A Parcelable pair of required strings, name and title, each stored under the JSON key of the
 * same name.
 */
package com.fendavo.data.remote.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Section(
    @Json(name = "name")
        val name: String,
    @Json(name = "title")
        val title: String
) : Parcelable
