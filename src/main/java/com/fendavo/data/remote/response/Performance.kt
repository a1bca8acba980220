/*
 * Holds a required float score and long points total, read from JSON and passable in an Android
 * Parcel.
 */
package com.fendavo.data.remote.response

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Performance(
    @Json(name = "score") val score: Float,
    @Json(name = "points") val points: Long
) : Parcelable
