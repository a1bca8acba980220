package com.fendavo.data.remote.request

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request payload identifying a concept video.
 *
 * @property subjectId ID of the subject.
 * @property lessonId ID of the lesson.
 * @property id ID of the video.
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
public data class ConceptVideoRequest(
    @param:Json(name = "subjectId")
    val subjectId: String,
    @param:Json(name = "lessonId")
    val lessonId: String,
    @param:Json(name = "id")
    val id: String,
)
