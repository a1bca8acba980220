/*
 * Identifies the product of a course order by required "_id" and resId strings, with an optional
 * category.
 */
package com.fendavo.data.remote.response.common

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CourseOrderProduct(
    @Json(name = "_id") val id: String,
    @Json(name = "resId") val resId: String,
    @Json(name = "category") val category: String?
) : Parcelable
