/*
 * Reads and writes PathwayCoinInfoData as a JSON object with the keys description and pathway.
 * Moshi's String adapter handles description and the adapter Moshi supplies for PathwayData
 * handles pathway. fromJson loops over keys, storing each match in a nullable local and skipping
 * unknown keys, then builds the object after the closing brace. A null value throws immediately,
 * and an absent key throws at construction. toJson writes description before pathway.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PathwayCoinInfoDataJsonAdapter(moshi: Moshi) : JsonAdapter<PathwayCoinInfoData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("description", "pathway")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "description")

  private val pathwayAdapter: JsonAdapter<PathwayData> = moshi.adapter(PathwayData::class.java,
      emptySet(), "pathway")

  override fun fromJson(reader: JsonReader): PathwayCoinInfoData {
    var description: String? = null
    var pathway: PathwayData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        // The whole nested object goes to the PathwayData adapter, so failures inside it come from
        // that adapter rather than from this one.
        1 -> pathway = pathwayAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pathway",
            "pathway", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PathwayCoinInfoData(
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        pathway = pathway ?: throw Util.missingProperty("pathway", "pathway", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PathwayCoinInfoData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("pathway")
    pathwayAdapter.toJson(writer, value_.pathway)
    writer.endObject()
  }

  /**
   * Capacity 41 is 21 prefix characters plus 19 for the class name plus 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PathwayCoinInfoData").append(')')
  }
}
