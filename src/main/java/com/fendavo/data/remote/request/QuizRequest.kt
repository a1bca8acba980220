/*
 * Wraps a single list of OptionRequest under the JSON key options.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuizRequest(
    @Json(name = "options") val options: List<OptionRequest>
)
