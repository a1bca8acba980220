/*
 * Maps a country's code and name from JSON; both keys are required and non-null.
 */
package com.fendavo.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Country(
    @Json(name = "code")
    val code: String,
    @Json(name = "name")
    val name: String
)
