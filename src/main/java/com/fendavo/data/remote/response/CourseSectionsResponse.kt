/*
 * Models the response envelope: a status code and a message, both kept as strings, plus the
 * sections payload under data.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CourseSectionsResponse
(
        @Json(name = "statusCode") val statusCode: String,
        @Json(name = "message") val message: String,
        @Json(name = "data") val data: CourseSectionsData
)
