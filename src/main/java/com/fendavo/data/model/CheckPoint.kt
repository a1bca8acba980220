/*
 * Holds a checkpoint number and a mutable shown flag, converted through a generated Moshi adapter.
 */
package com.fendavo.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckPoint(
    @Json(name = "checkpoint")
    val checkpoint: Long,
    @Json(name = "shown")
    var shown: Boolean
)
