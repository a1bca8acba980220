/*
 * Moshi-mapped wrapper holding the required "sections" JSON array as a list of Section.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SectionsData(
    @Json(name = "sections") val sections: List<Section>
)
