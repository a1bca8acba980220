/*
 * Converts StreamMilestone to and from a two-key JSON object, with threshold as a long and
 * achievement as a string. Both keys are required and must be non-null, and unknown keys are
 * skipped. The transient fields are neither read nor written, so they come back at their defaults
 * after a round trip.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StreamMilestoneJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StreamMilestone>() {
  /**
   * threshold is index 0 and achievement is index 1, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("threshold", "achievement")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "threshold")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "achievement")

  override fun fromJson(reader: JsonReader): StreamMilestone {
    var threshold: Long? = null
    var achievement: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          threshold = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("threshold",
              "threshold", reader)
        }
        1 -> {
          achievement = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("achievement",
              "achievement", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are reported only after endObject; if both are missing, threshold is named
    // first.
    return StreamMilestone(
      threshold = threshold ?: throw Util.missingProperty("threshold", "threshold", reader),
      achievement = achievement ?: throw Util.missingProperty("achievement", "achievement",
          reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: StreamMilestone?) {
     if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      writer.beginObject()
      writer.name("threshold")
      longAdapter.toJson(writer, value.threshold)
      writer.name("achievement")
      stringAdapter.toJson(writer, value.achievement)
      writer.endObject()
  }

  /**
   * Capacity 37 equals 21 for the prefix, 15 for StreamMilestone and 1 for the closing bracket.
   */
  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("StreamMilestone").append(')') }
}
