/*
 * Request body wrapping a list of JumbleOptionRequest items under the JSON key right.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JumbleRequest(
    @Json(name = "right")
    val `right`: List<JumbleOptionRequest>
)
