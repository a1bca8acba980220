/*
 * Converts Subscription to and from a JSON object with the string fields start and end. It matches
 * keys in any order and skips unknown ones, and it creates the object only once both values are
 * present.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscriptionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Subscription>() {
  private val options: JsonReader.Options = JsonReader.Options.of("start", "end")

  /**
   * One String adapter serves both start and end, since both are non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "start")

  override fun fromJson(reader: JsonReader): Subscription {
    var start: String? = null
    var end: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> start = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start",
            reader)
        1 -> end = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end", "end", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing start or end throws here. A JSON null for either has already thrown inside the
    // loop, so both reach the constructor non-null.
    return Subscription(
        start = start ?: throw Util.missingProperty("start", "start", reader),
        end = end ?: throw Util.missingProperty("end", "end", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Subscription?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("start")
    stringAdapter.toJson(writer, value.start)
    writer.name("end")
    stringAdapter.toJson(writer, value.end)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("Subscription").append(')')
  }
}
