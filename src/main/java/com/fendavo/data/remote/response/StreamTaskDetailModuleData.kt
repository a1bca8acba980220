/*
 * Holds one task-detail module as read from JSON: its "_id" and a required nested task object.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StreamTaskDetailModuleData (
        @Json(name = "_id") val id: String,
        @Json(name = "task") val task: StreamTaskDetailTaskData
)
