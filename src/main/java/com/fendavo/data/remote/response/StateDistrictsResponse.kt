/*
 * Models the response envelope in which data carries the StateDistricts payload, alongside the
 * statusCode and message strings.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StateDistrictsResponse(
    @Json(name = "statusCode") val statusCode: String,
    @Json(name = "message") val message: String,
    @Json(name = "data") val data: StateDistricts
)
