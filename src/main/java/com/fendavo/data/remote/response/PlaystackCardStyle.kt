/*
 * Holds a card's height and width as Long values, both required in JSON.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaystackCardStyle(
        @Json(name = "height") val height: Long,
        @Json(name = "width") val width: Long
)
