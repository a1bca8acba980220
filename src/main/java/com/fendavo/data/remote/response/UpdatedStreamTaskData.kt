/*
 * Models one task entry parsed from JSON: the id and progress value are required, while topic,
 * session, masterclass and assessment may each be null.
 */
package com.fendavo.data.remote.response

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

/**
 * Parcelize derives the Parcelable code from the constructor properties.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class UpdatedStreamTaskData(
    @Json(name = "_id") val id: String,
    @Json(name = "progressPct") val progressPct: Long,
    @Json(name = "topic") val topic: UpdatedTopicData?,
    @Json(name = "session") val session: UpdatedStreamExtraClassData?,
    @Json(name = "masterclass") val masterclass: UpdatedStreamExtraClassData?,
    @Json(name = "assessment") val assessment: CompletedLesson?
) : Parcelable
