/*
 * JSON body with one required string field, eventId, handled by EventRegisterRequestJsonAdapter.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventRegisterRequest(
    @Json(name = "eventId") val eventId: String
)
