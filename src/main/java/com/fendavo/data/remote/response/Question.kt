/*
 * Describes one question as Moshi reads it from JSON: an identifier under the "_id" key, a score,
 * an optional statement and image URL, and its options.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class Question(
    @Json(name = "_id") val id: String,
    @Json(name = "score") val score: Int,
    @Json(name = "statement") val statement: String?,
    @Json(name = "imageUrl") val imageUrl: String?,
    @Json(name = "options") val options: List<Option>
)
