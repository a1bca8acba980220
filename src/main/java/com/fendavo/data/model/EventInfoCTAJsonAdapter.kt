/*
 * Converts EventInfoCTA to and from JSON. fromJson walks the keys of an object, matches each
 * against a fixed list and builds the value from whatever it found. toJson names all three keys in
 * a fixed order. A single nullable String adapter serves all three fields.
 */
package com.fendavo.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JsonAdapter for `EventInfoCTA`; every key is optional and may be null.
 */
class EventInfoCTAJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EventInfoCTA>() {
  /**
   * selectName returns 0, 1 or 2 by position in this list, and the when in fromJson depends on
   * that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("action", "text", "res")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "action")

  override fun fromJson(reader: JsonReader): EventInfoCTA {
    var action: String? = null
    var text: String? = null
    var res: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> action = nullableStringAdapter.fromJson(reader)
        1 -> text = nullableStringAdapter.fromJson(reader)
        2 -> res = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // An unknown key, for example "id", yields -1; skipping both its name and its value
          // keeps the reader in step with the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the JSON leaves its field null, so {} gives an EventInfoCTA whose fields
    // are all null.
    return EventInfoCTA(action, text, res)
  }

  override fun toJson(writer: JsonWriter, value_: EventInfoCTA?) {
    if (value_ == null) {
      // Only a null EventInfoCTA is refused here; null fields inside a non-null value are handed
      // to the string adapter.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    nullableStringAdapter.toJson(writer, value_.action)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("res")
    nullableStringAdapter.toJson(writer, value_.res)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(EventInfoCTA)"
}
