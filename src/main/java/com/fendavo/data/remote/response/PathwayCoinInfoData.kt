/*
 * Models a reply with a required description string and a required nested PathwayData object.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PathwayCoinInfoData(
    @Json(name = "description")
    val description: String,
    @Json(name = "pathway")
    val pathway: PathwayData
)
