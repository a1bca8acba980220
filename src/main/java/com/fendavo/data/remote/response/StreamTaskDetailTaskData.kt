/*
 * Holds a task whose id is required, while the topic, the assessments list, masterclass and
 * session may each be absent; masterclass and session share one type.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StreamTaskDetailTaskData (
        @Json(name = "_id") val id: String,
        @Json(name = "topic") val topic: LessonsTopic?,
        @Json(name = "assessments") val assessments: List<Lesson>?,
        @Json(name = "masterclass") val masterclass: ExtraClassData?,
        @Json(name = "session") val session: ExtraClassData?
)
