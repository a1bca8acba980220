/*
 * Holds one lesson's result parsed from JSON, with "_id" mapped to id. Quiz and jumble may be
 * null, only completed is mutable, and Parcelize makes it writable to a Parcel.
 */
package com.fendavo.data.remote.response

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
@StabilityInferred(parameters = 0)
data class CompletedLesson(
  @Json(name = "_id") val id: String,
  @Json(name = "category") val category: String,
  @Json(name = "completed") var completed: Boolean,
  @Json(name = "score") val score: Long,
  @Json(name = "quiz") val quiz: CompletedQuiz?,
  @Json(name = "jumble") val jumble: CompletedJumble?
) : Parcelable
