/*
 * Reads and writes ShareRankCheckpointData as a JSON object whose single key, checkpointData,
 * holds an array of CheckPoint values. The list adapter obtained from Moshi handles each element.
 * This adapter only requires that the key be present and non-null, and it skips any other keys.
 */
package com.fendavo.data.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class ShareRankCheckpointDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShareRankCheckpointData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("checkpointData")

  /**
   * Types.newParameterizedType builds the List<CheckPoint> type, so Moshi returns an adapter for
   * the whole array rather than for one element.
   */
  private val checkpointsAdapter: JsonAdapter<List<CheckPoint>> =
      moshi.adapter<List<CheckPoint>>(Types.newParameterizedType(MutableList::class.java,
      CheckPoint::class.java), emptySet(), "checkpoints")

  public override fun toJson(writer: JsonWriter, value: ShareRankCheckpointData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("checkpointData")
    checkpointsAdapter.toJson(writer, value.checkpoints)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): ShareRankCheckpointData {
    reader.beginObject()
    var checkpoints: List<CheckPoint>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null array is rejected here, while an empty array yields an empty list and
          // passes.
          checkpoints = checkpointsAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("checkpoints", "checkpointData", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ShareRankCheckpointData(
        checkpoints = checkpoints ?: throw Util.missingProperty("checkpoints", "checkpointData",
            reader)
    )
  }

  public override fun toString(): String {
    // 45 is the exact result length: 21 + 23 + 1.
    val built = java.lang.StringBuilder(45)
    built.append("GeneratedJsonAdapter(").append("ShareRankCheckpointData").append(')')
    return built.toString()
  }
}
