/*
 * Describes a module decoded from JSON: its id comes from the key "_id", trialAvailable is a flag
 * that may be null, and materials is a list of Material.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Module(
    @Json(name = "_id")
    val id: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "trialAvailable")
    val trialAvailable: Boolean?,
    @Json(name = "materials")
    val materials: List<Material>
)
