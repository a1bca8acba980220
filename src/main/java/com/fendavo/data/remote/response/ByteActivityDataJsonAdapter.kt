/*
 * Converts ByteActivityData to and from a JSON object with the keys byte, totalScore, badge and
 * tick, and hands each value to an adapter taken from the Moshi instance at construction. fromJson
 * accepts keys in any order and builds the object only after endObject. byte and totalScore must
 * be present and non-null. badge and tick may be null or absent. toJson always writes all four
 * keys in a fixed order.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.fendavo.data.remote.response.common.Badge
import com.fendavo.data.remote.response.common.Tick
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

@StabilityInferred(parameters = 0)
class ByteActivityDataJsonAdapter(moshi: Moshi) : JsonAdapter<ByteActivityData>() {

  /**
   * selectName returns a name's index in this list, so the when branches 0 to 3 depend on this
   * exact order; an unmatched name gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("byte", "totalScore", "badge",
      "tick")

  private val byteAdapter: JsonAdapter<Byte?> = moshi.adapter(Byte::class.java, emptySet(), "byte")

  private val totalScoreAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "totalScore")

  private val badgeAdapter: JsonAdapter<Badge?> = moshi.adapter(Badge::class.java, emptySet(), "badge")

  private val tickAdapter: JsonAdapter<Tick?> = moshi.adapter(Tick::class.java, emptySet(), "tick")

  /**
   * Capacity 38 is the exact length: 21 characters of "GeneratedJsonAdapter(", 16 of
   * "ByteActivityData" and 1 for ')'.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ByteActivityData").append(')')
  }

  override fun fromJson(reader: JsonReader): ByteActivityData {
    reader.beginObject()

    var byteContent: Byte? = null
    var totalScore: Int? = null
    var badge: Badge? = null
    var tick: Tick? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key appears twice, the later value wins. An explicit null fails here with
        // unexpectedNull, while an absent key fails later with missingProperty.
        0 -> byteContent = byteAdapter.fromJson(reader) ?: throw Util.unexpectedNull("byte", "byte", reader)
        1 -> totalScore = totalScoreAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalScore", "totalScore",
            reader)
        // JSON null and a missing key both leave badge and tick as null, so the two cases can't be
        // told apart afterwards.
        2 -> badge = badgeAdapter.fromJson(reader)
        3 -> tick = tickAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ByteActivityData(
        byteContent ?: throw Util.missingProperty("byte", "byte", reader),
        totalScore ?: throw Util.missingProperty("totalScore", "totalScore", reader),
        badge,
        tick
        )
  }

  override fun toJson(writer: JsonWriter, value: ByteActivityData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("byte")
    byteAdapter.toJson(writer, value.byte)
    writer.name("totalScore")
    totalScoreAdapter.toJson(writer, value.totalScore)
    writer.name("badge")
    badgeAdapter.toJson(writer, value.badge)
    writer.name("tick")
    tickAdapter.toJson(writer, value.tick)
    writer.endObject()
  }
}
