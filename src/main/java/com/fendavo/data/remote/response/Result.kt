/*
 * Carries a total score and total points as required ints; Parcelable, so an instance can be
 * written to and restored from an Android Parcel.
 */
package com.fendavo.data.remote.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Result(
    @Json(name = "totalScore")val totalScore: Int,
    @Json(name = "totalPoints")val totalPoints: Int,
) : Parcelable
