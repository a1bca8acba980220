/*
 * Parcelable record of a chapter's progress, read from the JSON keys _id, progressPct and lesson,
 * all required.
 */
package com.fendavo.data.remote.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class UpdatedChapterData(
    @Json(name = "_id")
    val id: String,
    @Json(name = "progressPct")
    val progressPct: Long,
    @Json(name = "lesson")
    val lesson: CompletedLesson
) : Parcelable
