/*
 * Holds a single required date string read from the date key.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CurrentDate(
    @Json(name = "date")
    val date: String
)
