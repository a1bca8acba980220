/*
 * Holds the list of CheckPoint values read from and written under the JSON key checkpointData.
 */
package com.fendavo.data.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class ShareRankCheckpointData(
  @Json(name = "checkpointData") val checkpoints: List<CheckPoint>

)
