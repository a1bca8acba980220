/*
 * Holds a parsed reply made of a status code, a message and a list of Course entries, with a Moshi
 * adapter generated for it.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CourseStoriesResponse(
    @Json(name = "statusCode")
    val statusCode: String,
    @Json(name = "message")
    val message: String,
    @Json(name = "data")
    val data: List<Course>
)
