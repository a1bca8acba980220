/*
 * Converts a CommodityVideoRequest to and from a JSON object with two required string keys,
 * "commodityId" and "id". Both keys are read and written through one shared String adapter.
 * fromJson accepts the keys in any order and ignores other keys, while toJson always emits
 * commodityId first.
 */
package com.fendavo.data.remote.request

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class CommodityVideoRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CommodityVideoRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("commodityId", "id")

  /**
   * Both properties are plain String, so this single adapter serves commodityId and id alike.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "commodityId")

  override fun toString(): String = "GeneratedJsonAdapter(${"CommodityVideoRequest"})"

  override fun fromJson(reader: JsonReader): CommodityVideoRequest? {
    var commodityId: String? = null
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> commodityId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commodityId",
            "commodityId", reader)
        1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
      }
    }
    reader.endObject()
    // Missing keys are checked in turn, so when both are absent the error names commodityId, the
    // first one checked.
    return CommodityVideoRequest(
        commodityId = commodityId ?: throw Util.missingProperty("commodityId", "commodityId", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value: CommodityVideoRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("commodityId")
    stringAdapter.toJson(writer, value.commodityId)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.endObject()
  }
}
