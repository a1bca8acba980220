/*
 * Request body pairing a numeric position with a true/false choice; both keys are required when
 * read.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OptionRequest(
    @Json(name = "position")
    val position: Long,
    @Json(name = "choice")
    val choice: Boolean
)
