/*
 * Pairs a required "_id" string with its required nested module object.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StreamTaskDetailData (
    @Json(name = "_id") val id: String,
    @Json(name = "module") val module: StreamTaskDetailModuleData
)
