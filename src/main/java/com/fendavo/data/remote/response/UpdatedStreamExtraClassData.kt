/*
 * Parcelable completion flag and Long score, read from the required JSON keys completed and score.
 */
package com.fendavo.data.remote.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class UpdatedStreamExtraClassData(
    @Json(name = "completed")
    val completed: Boolean,
    @Json(name = "score")
    val score: Long
) : Parcelable
