/*
 * Answer option record. userSelected is mutable and defaults to false when the JSON omits it,
 * while text and imageUrl may be null.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Option(
    @Json(name = "_id")
    val id: String,
    @Json(name = "text")
    val text: String?,
    @Json(name = "imageUrl")
    val imageUrl: String?,
    @Json(name = "correct")
    val correct: Boolean,
    @Json(name = "userSelected")
    var userSelected: Boolean = false
)
