/*
 * Describes a span given by start and end strings, a list of Byte entries and a Result, each bound
 * to its same-named JSON key.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class ByteData(
    @Json(name = "start")
    val start: String,
    @Json(name = "end")
    val end: String,
    @Json(name = "bytes")
    val bytes: List<Byte>,
    @Json(name = "result")
    val result: Result
)
