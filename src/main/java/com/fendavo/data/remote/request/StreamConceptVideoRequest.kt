/*
 * Identifies one concept video by four string ids: curriculum, stream, task and the item's own id,
 * all required JSON keys with the same names.
 */
package com.fendavo.data.remote.request

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 1)
@JsonClass(generateAdapter = true)
data class StreamConceptVideoRequest(
    @Json(name = "curriculumId")
    val curriculumId: String,
    @Json(name = "streamId")
    val streamId: String,
    @Json(name = "taskId")
    val taskId: String,
    @Json(name = "id")
    val id: String
)
