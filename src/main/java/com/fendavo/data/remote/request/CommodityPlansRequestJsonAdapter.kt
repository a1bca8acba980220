/*
 * Converts a CommodityPlansRequest to and from a JSON object whose one required key,
 * "commodityIds", holds an array of strings. The list adapter comes from Moshi at construction and
 * is reused for both reading and writing.
 */
package com.fendavo.data.remote.request

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class CommodityPlansRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CommodityPlansRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("commodityIds")

  /**
   * The adapter is built from List<String> as a parameterized type, so Moshi picks a collection
   * adapter whose elements go through its String adapter.
   */
  private val commodityIdsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
  		String::class.java), emptySet(), "commodityIds")

  override fun toString(): String = "GeneratedJsonAdapter(${"CommodityPlansRequest"})"

  override fun fromJson(reader: JsonReader): CommodityPlansRequest? {
    var commodityIds: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null array throws here, while an empty array [] passes and yields an empty
        // list.
        0 -> commodityIds = commodityIdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commodityIds",
            "commodityIds", reader)
      }
    }
    reader.endObject()
    // If the key never appeared, commodityIds is still null at this point and missingProperty
    // reports it.
    return CommodityPlansRequest(
        commodityIds = commodityIds ?: throw Util.missingProperty("commodityIds", "commodityIds", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value: CommodityPlansRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("commodityIds")
    commodityIdsAdapter.toJson(writer, value.commodityIds)
    writer.endObject()
  }
}
