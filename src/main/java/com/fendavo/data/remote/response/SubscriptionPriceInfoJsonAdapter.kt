/*
 * Converts SubscriptionPriceInfo to and from a JSON object whose only key, subscriptionInfo, holds
 * an array. The array goes to a List adapter built by Moshi, which reads each element through the
 * SubscriptionInfo adapter. A bad or missing field in any element therefore fails the whole call.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SubscriptionPriceInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubscriptionPriceInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("subscriptionInfo")

  /**
   * The parameterized type List<SubscriptionInfo> lets Moshi choose its collection adapter with
   * the element type kept, which a raw List would lose.
   */
  private val listOfSubscriptionInfoAdapter: JsonAdapter<List<SubscriptionInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SubscriptionInfo::class.java),
      emptySet(), "subscriptionInfo")

  override fun fromJson(reader: JsonReader): SubscriptionPriceInfo {
    var subscriptionInfo: List<SubscriptionInfo>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array is accepted as an empty list, while a JSON null is rejected right here.
        0 -> subscriptionInfo = listOfSubscriptionInfoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("subscriptionInfo", "subscriptionInfo", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A subscriptionInfo key that never appears is rejected here with a missing-property error.
    return SubscriptionPriceInfo(
        subscriptionInfo = subscriptionInfo ?: throw Util.missingProperty("subscriptionInfo",
            "subscriptionInfo", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SubscriptionPriceInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subscriptionInfo")
    listOfSubscriptionInfoAdapter.toJson(writer, value.subscriptionInfo)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("SubscriptionPriceInfo").append(')')
  }
}
