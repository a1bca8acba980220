/*
 * Converts SuggestedProductOrderStatus to and from JSON with Moshi. fromJson accepts keys in any
 * order and stores each matched value in a nullable local. After the object closes, it builds the
 * result and throws if any of id, title, thumbnail, validTill or product is absent or null. order
 * and prompt may be missing. toJson writes all seven keys in the same fixed order, mapping id to
 * "_id".
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.fendavo.data.remote.response.common.CommodityOrder
import com.fendavo.data.remote.response.common.CommodityProduct
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class SuggestedProductOrderStatusJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SuggestedProductOrderStatus>() {
  /**
   * selectName returns the position of a key in this list, so the numbered branches in fromJson
   * must follow this exact order; reordering the list without them would put values into the wrong
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "title", "thumbnail",
      "validTill", "product", "order", "prompt")

  /**
   * One String adapter serves id, title, thumbnail and validTill; the "id" tag only labels the
   * adapter.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "id")

  private val productAdapter: JsonAdapter<CommodityProduct> =
      moshi.adapter(CommodityProduct::class.java, emptySet(), "product")

  /**
   * The type is nullable, so a JSON null for "order" is kept as null rather than rejected.
   */
  private val orderAdapter: JsonAdapter<CommodityOrder?> =
      moshi.adapter(CommodityOrder::class.java, emptySet(), "order")

  private val promptAdapter: JsonAdapter<ProductPrompt?> =
      moshi.adapter(ProductPrompt::class.java, emptySet(), "prompt")

  /**
   * The capacity 49 is the length of the result: 21 characters of prefix, 27 of type name and 1
   * closing parenthesis.
   */
  override fun toString(): String = buildString(49) { append("GeneratedJsonAdapter(").append("SuggestedProductOrderStatus").append(')') }

  override fun fromJson(reader: JsonReader): SuggestedProductOrderStatus {
    var id: String? = null
    var title: String? = null
    var thumbnail: String? = null
    var validTill: String? = null
    var product: CommodityProduct? = null
    var order: CommodityOrder? = null
    var prompt: ProductPrompt? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // unexpectedNull covers a key that is present with a null value; it reports both the
        // property name and the JSON name "_id".
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> thumbnail = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("thumbnail", "thumbnail", reader)
        3 -> validTill = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("validTill", "validTill", reader)
        4 -> product = productAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("product", "product", reader)
        // order and prompt are stored as read, even when null, with no check.
        5 -> order = orderAdapter.fromJson(reader)
        6 -> prompt = promptAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // missingProperty covers keys that never appeared at all, which the per-key null checks above
    // cannot detect.
    return SuggestedProductOrderStatus(
        id = id ?: throw Util.missingProperty("id", "_id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        thumbnail = thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
        validTill = validTill ?: throw Util.missingProperty("validTill", "validTill", reader),
        product = product ?: throw Util.missingProperty("product", "product", reader),
        order = order,
        prompt = prompt
    )
  }

  override fun toJson(writer: JsonWriter, value: SuggestedProductOrderStatus?) {
    // Callers that may pass null must wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, value.id)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("thumbnail")
    stringAdapter.toJson(writer, value.thumbnail)
    writer.name("validTill")
    stringAdapter.toJson(writer, value.validTill)
    writer.name("product")
    productAdapter.toJson(writer, value.product)
    writer.name("order")
    // A null order or prompt goes to the writer as null; whether the key is then written or
    // dropped depends on the writer's null serialization setting.
    orderAdapter.toJson(writer, value.order)
    writer.name("prompt")
    promptAdapter.toJson(writer, value.prompt)
    writer.endObject()
  }
}
