package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The options a cohort offers; the cohort screen sorts them in place, hence var.
 */
@JsonClass(generateAdapter = true)
data class Filters(
    @Json(name = "options") var options: List<String>
)
