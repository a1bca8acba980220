/*
 * Converts RewardCommodity to and from a JSON object keyed "_id", "product", "order" and
 * "validTill". fromJson gathers recognised keys into locals in any order, skipping others, and
 * builds the object only after the whole object is read; toJson writes all four keys in a fixed
 * order. One stringAdapter serves both _id and validTill.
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
public class RewardCommodityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RewardCommodity>() {
  /**
   * selectName returns a key's position in this list, 0 to 3, or -1 for any other key, so the when
   * branches in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "product", "order",
      "validTill")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val productAdapter: JsonAdapter<CommodityProduct?> =
      moshi.adapter(CommodityProduct::class.java, emptySet(), "product")

  private val orderAdapter: JsonAdapter<CommodityOrder?> = moshi.adapter(CommodityOrder::class.java,
      emptySet(), "order")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("RewardCommodity").append(')')
  }

  override fun toJson(writer: JsonWriter, value: RewardCommodity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, value.id)
    writer.name("product")
    productAdapter.toJson(writer, value.product)
    writer.name("order")
    orderAdapter.toJson(writer, value.order)
    writer.name("validTill")
    stringAdapter.toJson(writer, value.validTill)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): RewardCommodity {
    var id: String? = null
    var product: CommodityProduct? = null
    var order: CommodityOrder? = null
    var validTill: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // _id and validTill are required: an explicit JSON null fails here with unexpectedNull,
        // while an absent key fails later with missingProperty. A repeated key overwrites the
        // earlier value.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id",
            reader)
        // product and order may be null or absent, leaving them null.
        1 -> product = productAdapter.fromJson(reader)
        2 -> order = orderAdapter.fromJson(reader)
        3 -> validTill = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validTill",
            "validTill", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"_id":"a","validTill":"b","x":1} selects 0, 3 and -1, skips x, and yields product
    // and order as null.
    return RewardCommodity(
        id = id ?: throw Util.missingProperty("id", "_id", reader),
        product = product,
        order = order,
        validTill = validTill ?: throw Util.missingProperty("validTill", "validTill", reader)
    )
  }
}
