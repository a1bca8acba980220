/*
 * Reads and writes StarsSummary as a JSON object with two required Long keys, totalScore and
 * highestLevel. fromJson matches keys by their index in options, skips unknown ones and builds the
 * result after endObject. toJson writes both keys in that same order.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StarsSummaryJsonAdapter(moshi: Moshi) : JsonAdapter<StarsSummary>() {
  private val options: JsonReader.Options = JsonReader.Options.of("totalScore", "highestLevel")

  /**
   * One primitive long adapter serves both fields.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "totalStars")

  /**
   * Capacity 34 is the label length: 21 prefix characters, 12 for StarsSummary and 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("StarsSummary").append(')') }

      override fun fromJson(reader: JsonReader): StarsSummary {
    var totalScore: Long? = null
    var highestLevel: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here immediately, while a missing key fails only when the object is
        // built below.
        0 -> totalScore = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalStars",
            "totalScore", reader)
        1 -> highestLevel = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("highestLevel",
            "highestLevel", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StarsSummary(
        totalStars = totalScore ?: throw Util.missingProperty("totalStars", "totalScore", reader),
        highestLevel = highestLevel ?: throw Util.missingProperty("highestLevel", "highestLevel",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: StarsSummary?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("totalScore")
    longAdapter.toJson(writer, value_.totalStars)
    writer.name("highestLevel")
    longAdapter.toJson(writer, value_.highestLevel)
    writer.endObject()
  }
}
