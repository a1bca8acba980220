/*
 * Request body pairing a required id with a required, non-null list of custom path strings.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdatePersonalisedCurriculumPathsRequest(
    @Json(name = "id") val id: String,
    @Json(name = "custom") val custom: List<String>
)
