/*
 * Reads and writes Plan as a JSON object with five keys, collecting fields into nullable locals
 * and building the Plan only once every key has been seen. isSelected is never read or written, so
 * a decoded Plan gets its default of false and an encoded one loses the flag. The delegate
 * adapters are obtained from Moshi once, at construction.
 */
package com.fendavo.data.remote.response

import com.fendavo.data.remote.response.common.CommodityProduct
import com.fendavo.data.remote.response.common.Information
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * ```
 * data class Plan(
 *   val commodityId: String,
 *   val title: String,
 *   val description: String,
 *   val product: CommodityProduct,
 *   val benefits: List<Information>,
 *   var isSelected: Boolean,
 * )
 * ```
 */
@Suppress("DEPRECATION")
internal class PlanJsonAdapter(moshi: Moshi) : JsonAdapter<Plan>() {
  /**
   * A key's position in this list is the index selectName returns, so the list must follow the
   * order of the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("commodityId","title",
      "description","product","benefits")

  /**
   * Shared by commodityId, title and description.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "commodityId")

  private val productAdapter: JsonAdapter<CommodityProduct> =
      moshi.adapter(CommodityProduct::class.java, emptySet(), "product")

  /**
   * The parameterized type lets Moshi decode each element as Information rather than as a raw map.
   */
  private val benefitsAdapter: JsonAdapter<List<Information>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Information::class.java),
      emptySet(), "benefits")

  override fun fromJson(reader: JsonReader): Plan {
    reader.beginObject()

    var commodityId: String? = null
    var title: String? = null
    var description: String? = null
    var product: CommodityProduct? = null
    var benefits: List<Information>? = null
    // Keys may arrive in any order, and a key repeated in the input keeps its last value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present key with a JSON null value throws at once instead of leaving the field unset.
        0 -> commodityId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "commodityId", "commodityId", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "description", "description", reader)
        3 -> product = productAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product",
            "product", reader)
        4 -> benefits = benefitsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("benefits",
            "benefits", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed whole, including nested objects, so decoding continues.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key absent from the object throws a missing-property error rather than producing a
    // partial Plan.
    return Plan(
        commodityId = commodityId ?: throw Util.missingProperty("commodityId", "commodityId",
            reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        product = product ?: throw Util.missingProperty("product", "product", reader),
        benefits = benefits ?: throw Util.missingProperty("benefits", "benefits", reader)
    )
  }

  /**
   * Callers that need null output must wrap this adapter with nullSafe(), since a null value
   * throws.
   */
  override fun toJson(writer: JsonWriter, value_: Plan?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("commodityId")
    stringAdapter.toJson(writer, value_.commodityId)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("product")
    productAdapter.toJson(writer, value_.product)
    writer.name("benefits")
    benefitsAdapter.toJson(writer, value_.benefits)
    writer.endObject()
  }

  /**
   * The capacity of 26 matches the result exactly: 21 characters of prefix, 4 for Plan and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(26) {
    append("GeneratedJsonAdapter(").append("Plan").append(')')
  }
}
