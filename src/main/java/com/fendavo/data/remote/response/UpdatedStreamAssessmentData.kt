/*
 * Parcelable record of an updated assessment. _id, category, completed and score are required,
 * while quiz and jumble may be null or absent in JSON.
 */
package com.fendavo.data.remote.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class UpdatedStreamAssessmentData(
    @Json(name = "_id")
    val id : String,
    @Json(name = "category")
    val category: String,
    @Json(name = "completed")
    val completed: Boolean,
    @Json(name = "score")
    val score: Long,
    @Json(name = "quiz")
    val quiz: CompletedQuiz?,
    @Json(name = "jumble")
    val jumble: CompletedJumble?
) : Parcelable
