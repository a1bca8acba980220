/*
 * Holds a resource's code and title, both required strings read from JSON fields of the same
 * names.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResourceInfo(
    @Json(name = "code") val code: String,
    @Json(name = "title") val title: String
)
