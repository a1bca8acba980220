/*
 * Request body pairing a course id with a language code under the JSON keys courseId and lang.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IntroVideoAccessRequest(
    @Json(name = "courseId")
    val courseId: String,
    @Json(name = "lang")
    val lang: String
)
