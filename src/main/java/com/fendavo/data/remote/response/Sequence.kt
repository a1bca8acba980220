package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One file of an onboarding video sequence.
 */
@JsonClass(generateAdapter = true)
data class Sequence(
    @Json(name = "fileName")
    val fileName: String
)
