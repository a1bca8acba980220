/*
 * Converts TransactionHistoryData to and from JSON for Moshi. Four child adapters cover the
 * thirteen keys: one for required strings, one for optional strings, and one each for the
 * primitive amount and expired values. fromJson fills nullable locals in any key order and checks
 * them afterwards. toJson writes the thirteen keys in the same order as options.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
public class TransactionHistoryDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TransactionHistoryData>() {
  /**
   * Capacity 44 matches the appended text: 21 + 22 + 1 characters.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("TransactionHistoryData").append(')')
    }

  /**
   * selectName returns positions in this list, so branch 5 is "amount" and branch 12 is "expired",
   * and the branches in fromJson must keep this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "orderId", "medium",
      "category", "subCategory", "amount", "currency", "date", "validTill", "title", "icon",
      "statusCode", "expired")

  /**
   * This adapter is shared by every required string field: id, medium, category, subCategory,
   * date, title, icon and statusCode.
   */
  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * This adapter is shared by the three nullable strings: orderId, currency and validTill.
   */
  private val orderIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "orderId")

  private val amountAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "amount")

  private val expiredAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "expired")

  /**
   * amount and expired are held as boxed nullable locals, so a key that never appears stays null
   * and can be told apart from 0 or false.
   */
  public override fun fromJson(reader: JsonReader): TransactionHistoryData {
    var id: String? = null
    var orderId: String? = null
    var medium: String? = null
    var category: String? = null
    var subCategory: String? = null
    var amount: Long? = null
    var currency: String? = null
    var date: String? = null
    var validTill: String? = null
    var title: String? = null
    var icon: String? = null
    var statusCode: String? = null
    var expired: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The JSON key is "_id", and errors name both the property id and that key.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
        // orderId, currency and validTill become null when the JSON value is null or the key is
        // absent.
        1 -> orderId = orderIdAdapter.fromJson(reader)
        2 -> medium = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("medium", "medium",
            reader)
        3 -> category = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category",
            "category", reader)
        4 -> subCategory = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subCategory",
            "subCategory", reader)
        5 -> amount = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
            reader)
        6 -> currency = orderIdAdapter.fromJson(reader)
        7 -> date = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
        8 -> validTill = orderIdAdapter.fromJson(reader)
        9 -> title = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        10 -> icon = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon", reader)
        11 -> statusCode = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode",
            "statusCode", reader)
        12 -> expired = expiredAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expired",
            "expired", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Keys outside options are skipped along with their full value, so additional fields are
          // ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required keys are caught here, in argument order. For {"_id":"t1","amount":5}
    // reading succeeds, and then construction throws for medium, the first absent required field.
    // A key that appears twice keeps its last value. formattedDate and isFirstInMonth are not
    // passed, so they take their defaults.
    return TransactionHistoryData(
        id = id ?: throw Util.missingProperty("id", "_id", reader),
        orderId = orderId,
        medium = medium ?: throw Util.missingProperty("medium", "medium", reader),
        category = category ?: throw Util.missingProperty("category", "category", reader),
        subCategory = subCategory ?: throw Util.missingProperty("subCategory", "subCategory",
            reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        currency = currency,
        date = date ?: throw Util.missingProperty("date", "date", reader),
        validTill = validTill,
        title = title ?: throw Util.missingProperty("title", "title", reader),
        icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
        statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader),
        expired = expired ?: throw Util.missingProperty("expired", "expired", reader)
    )
  }

  /**
   * A null value throws. Otherwise each of the thirteen names is written with its field's value,
   * and the two extra fields are left out.
   */
  public override fun toJson(writer: JsonWriter, value_: TransactionHistoryData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    idAdapter.toJson(writer, value_.id)
    writer.name("orderId")
    orderIdAdapter.toJson(writer, value_.orderId)
    writer.name("medium")
    idAdapter.toJson(writer, value_.medium)
    writer.name("category")
    idAdapter.toJson(writer, value_.category)
    writer.name("subCategory")
    idAdapter.toJson(writer, value_.subCategory)
    writer.name("amount")
    amountAdapter.toJson(writer, value_.amount)
    writer.name("currency")
    orderIdAdapter.toJson(writer, value_.currency)
    writer.name("date")
    idAdapter.toJson(writer, value_.date)
    writer.name("validTill")
    orderIdAdapter.toJson(writer, value_.validTill)
    writer.name("title")
    idAdapter.toJson(writer, value_.title)
    writer.name("icon")
    idAdapter.toJson(writer, value_.icon)
    writer.name("statusCode")
    idAdapter.toJson(writer, value_.statusCode)
    writer.name("expired")
    expiredAdapter.toJson(writer, value_.expired)
    writer.endObject()
  }
}
