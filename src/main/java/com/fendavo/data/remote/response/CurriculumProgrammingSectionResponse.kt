/*
 * Pairs a CurriculumProgrammingSection with the statusCode and message strings of the JSON
 * envelope that carries it.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CurriculumProgrammingSectionResponse(
    @Json(name = "statusCode") val statusCode: String,
    @Json(name = "message") val message: String,
    @Json(name = "data") val data: CurriculumProgrammingSection
)
