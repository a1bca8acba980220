/*
 * Converts MarketPlaceSalesFlyerData to and from JSON. fromJson delegates each key's value to a
 * child adapter that Moshi supplies at construction, including adapters for the nested product and
 * link objects. It requires id, product and ctaLink and lets res be null. toJson writes the four
 * keys in a fixed order.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
public class MarketPlaceSalesFlyerDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MarketPlaceSalesFlyerData>() {
  /**
   * The JSON key "_id" is option 0 and fills the Kotlin property id, so the two names differ.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "product", "ctaLink", "res")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val productAdapter: JsonAdapter<SalesFlyerProduct> =
      moshi.adapter(SalesFlyerProduct::class.java, emptySet(), "product")

  private val ctaLinkAdapter: JsonAdapter<CTALink> = moshi.adapter(CTALink::class.java, emptySet(),
      "ctaLink")

  private val resAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(
      List::class.java, String::class.java), emptySet(), "res")

  override fun fromJson(reader: JsonReader): MarketPlaceSalesFlyerData {
    reader.beginObject()
    var id: String? = null
    var product: SalesFlyerProduct? = null
    var ctaLink: CTALink? = null
    var res: List<String>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Error messages name both the property (id) and the JSON key (_id), so a failure can be
        // traced to either side.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
        1 -> product = productAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product",
            "product", reader)
        2 -> ctaLink = ctaLinkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ctaLink",
            "ctaLink", reader)
        // res accepts null or an absent key without error, unlike the other three fields.
        3 -> res = resAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping an unknown key also skips its entire value, keeping the reader positioned at
          // the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing id, product or ctaLink throws missingProperty. For example, an object holding only
    // _id fails on product.
    return MarketPlaceSalesFlyerData(
        id = id ?: throw Util.missingProperty("id", "_id", reader),
        product = product ?: throw Util.missingProperty("product", "product", reader),
        ctaLink = ctaLink ?: throw Util.missingProperty("ctaLink", "ctaLink", reader),
        res = res
    )
  }

  override fun toJson(writer: JsonWriter, value_: MarketPlaceSalesFlyerData?) {
    // Null input throws; callers must wrap this adapter with nullSafe() to write null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    idAdapter.toJson(writer, value_.id)
    writer.name("product")
    productAdapter.toJson(writer, value_.product)
    writer.name("ctaLink")
    ctaLinkAdapter.toJson(writer, value_.ctaLink)
    writer.name("res")
    // A null res is still passed to resAdapter after its key is written.
    resAdapter.toJson(writer, value_.res)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(MarketPlaceSalesFlyerData)"
}
