/*
 * A batch entry decoded from JSON; the id comes from the "_id" key, and every field may be null or
 * absent.
 */
package com.fendavo.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Batch(
    @Json(name = "_id") val id: String?,
    @Json(name = "isAiPersonalisationEnabled") val isAiPersonalisationEnabled: Boolean?,
    @Json(name = "isPathshala") val isPathshala: Boolean?,
    @Json(name = "masterBatchId") val masterBatchId: String?,
    @Json(name = "name") val name: String?
)
