/*
 * Wraps the list of Region entries found under the states key of a JSON object.
 */
package com.fendavo.data.remote.response

import com.fendavo.data.model.Region
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountryStates(
    @Json(name = "states")
    val states: List<Region>
)
