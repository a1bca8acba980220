/*
 * Holds four required fields. lessonId maps to the JSON key "_id", and codeRequest maps to "code",
 * a nested object written by the CodeRequest adapter.
 */
package com.fendavo.data.remote.request

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class VelmeVoProgressRequest(
    @Json(name = "_id") val lessonId: String,

    @Json(name = "completed") val completed: Boolean,

    @Json(name = "score") val score: Long,

    @Json(name = "code") val codeRequest: CodeRequest
)
