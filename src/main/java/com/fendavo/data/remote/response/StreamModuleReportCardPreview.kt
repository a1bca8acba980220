/*
 * Reads only title and icon from JSON. streamId and moduleId start null, and the card starts not
 * current and locked until other code sets them.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class StreamModuleReportCardPreview(
  @Json(name = "title") val title: String,
  @Json(name = "icon") val icon: String,
  @Transient var streamId: String? = null,
  @Transient var moduleId: String? = null,
  @Transient var isCurrent: Boolean = false,
  @Transient var isLocked: Boolean = true
)
