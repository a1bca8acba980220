/*
 * Wraps the list of Region entries found under the JSON key districts.
 */
package com.fendavo.data.remote.response

import com.fendavo.data.model.Region
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StateDistricts(
    @Json(name = "districts") val districts: List<Region>
)
