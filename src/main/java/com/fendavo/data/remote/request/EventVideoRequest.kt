/*
 * JSON body pairing an eventId with an id, both required strings, handled by
 * EventVideoRequestJsonAdapter.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventVideoRequest(
    @Json(name = "eventId") val eventId: String,
    @Json(name = "id") val id: String
)
