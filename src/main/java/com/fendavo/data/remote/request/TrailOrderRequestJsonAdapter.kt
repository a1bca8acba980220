/*
 * Maps TrailOrderRequest to and from a one-key JSON object through Moshi's streaming API. Parsing
 * keeps the productId string and skips unknown members. Construction waits until the object
 * closes, so a missing key can be reported.
 */
package com.fendavo.data.remote.request

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
public class TrailOrderRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TrailOrderRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("productId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "productId")

  /**
   * 39 holds the 21-character prefix, the 17-character class name and the closing parenthesis
   * exactly.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("TrailOrderRequest").append(')') }

  public override fun fromJson(reader: JsonReader): TrailOrderRequest {
    var productId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Null is told apart from absence: {"productId":null} throws unexpectedNull here, while {}
        // reaches the missingProperty check after endObject.
        0 -> productId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("productId", "productId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TrailOrderRequest(
        productId = productId ?: throw Util.missingProperty("productId", "productId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TrailOrderRequest?) {
    // Null is refused rather than written as JSON null, so a nullable property of this type needs
    // the nullSafe() wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productId")
    stringAdapter.toJson(writer, value_.productId)
    writer.endObject()
  }
}
