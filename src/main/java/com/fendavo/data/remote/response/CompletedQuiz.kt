/*
 * Holds a quiz result parsed from JSON: a category and a list of Choice values, both non-null,
 * made writable to a Parcel by Parcelize.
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
data class CompletedQuiz(
  @Json(name = "category") val category: String,
  @Json(name = "options") val options: List<Choice>
) : Parcelable
