/*
 * Reads and writes CommodityDetailsData as a JSON object, handing each field to a child adapter
 * that is obtained from the Moshi instance at construction. fromJson scans keys in any order into
 * local variables, skips unknown keys, and checks required fields only after the object closes.
 * Nested product, order, highlights and info values are parsed by their own types' adapters.
 * toJson writes all eight keys in a fixed order.
 */
package com.fendavo.data.remote.response

import com.fendavo.data.remote.response.common.CommodityOrder
import com.fendavo.data.remote.response.common.CommodityProduct
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class CommodityDetailsDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CommodityDetailsData>() {
  /**
   * The index in this list is what selectName returns and what the when branches match, from _id
   * at 0 through validTill at 7.
   */
  private val options: Options = Options.of("_id", "product", "order", "highlights", "info",
      "procedure", "terms", "validTill")

  /**
   * Shared by id and validTill, which both reject null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * The product and order adapters accept null, matching the nullable properties.
   */
  private val productAdapter: JsonAdapter<CommodityProduct?> =
      moshi.adapter(CommodityProduct::class.java, emptySet(), "product")

  private val orderAdapter: JsonAdapter<CommodityOrder?> =
      moshi.adapter(CommodityOrder::class.java, emptySet(), "order")

  /**
   * Built for the parameterized type List<MelviLio>, so each element goes through the element
   * type's adapter.
   */
  private val highlightsAdapter: JsonAdapter<List<MelviLio>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MelviLio::class.java),
      emptySet(), "highlights")

  private val infoAdapter: JsonAdapter<List<Info>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Info::class.java), emptySet(),
      "info")

  /**
   * Serves both procedure and terms, which are nullable lists of strings.
   */
  private val stringListAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "procedure")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CommodityDetailsData").append(')') }

  public override fun fromJson(reader: JsonReader): CommodityDetailsData {
    var id: String? = null
    var product: CommodityProduct? = null
    var order: CommodityOrder? = null
    var highlights: List<MelviLio>? = null
    var info: List<Info>? = null
    var procedure: List<String>? = null
    var terms: List<String>? = null
    var validTill: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // Errors name both the Kotlin property id and the JSON key _id.
            id = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("id", "_id", reader)
        }
        1 -> {
            // A null or absent product stays null, with no exception.
            product = productAdapter.fromJson(reader)
        }
        2 -> {
            order = orderAdapter.fromJson(reader)
        }
        3 -> {
            highlights = highlightsAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("highlights", "highlights", reader)
        }
        4 -> {
            info = infoAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("info", "info", reader)
        }
        5 -> {
            procedure = stringListAdapter.fromJson(reader)
        }
        6 -> {
            terms = stringListAdapter.fromJson(reader)
        }
        7 -> {
            validTill = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("validTill", "validTill", reader)
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // Skipping both the name and its value leaves the reader at the next key, so extra
            // fields in the input are tolerated.
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object with _id, highlights and info but no validTill fails here with a
    // missing-property error, even though the other values parsed.
    return CommodityDetailsData(
        id = id ?: throw Util.missingProperty("id", "_id", reader),
        product = product,
        order = order,
        highlights = highlights ?: throw Util.missingProperty("highlights", "highlights", reader),
        info = info ?: throw Util.missingProperty("info", "info", reader),
        procedure = procedure,
        terms = terms,
        validTill = validTill ?: throw Util.missingProperty("validTill", "validTill", reader)
    )
  }

  /**
   * Throws on a null value; callers that need null output must wrap the adapter with nullSafe, as
   * the message says.
   */
  public override fun toJson(writer: JsonWriter, value_: CommodityDetailsData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("product")
    productAdapter.toJson(writer, value_.product)
    writer.name("order")
    orderAdapter.toJson(writer, value_.order)
    writer.name("highlights")
    highlightsAdapter.toJson(writer, value_.highlights)
    writer.name("info")
    infoAdapter.toJson(writer, value_.info)
    writer.name("procedure")
    stringListAdapter.toJson(writer, value_.procedure)
    writer.name("terms")
    stringListAdapter.toJson(writer, value_.terms)
    writer.name("validTill")
    stringAdapter.toJson(writer, value_.validTill)
    writer.endObject()
  }
}
