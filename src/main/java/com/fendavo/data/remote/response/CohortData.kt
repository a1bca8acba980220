/*
 * Holds one cohort read from JSON: its filters, identifier and name.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CohortData(
    @Json(name = "filters") val filters: Filters,
    @Json(name = "_id") val id: String,
    @Json(name = "name") val name: String
) {
    /**
     * Yields the bare name, without the filters or identifier.
     */
    override fun toString(): String {
        return name
    }
}
