/*
 * Converts a ByteActivityRequest to and from a JSON object holding a string list under
 * "activities" and a Byte value under "byte". Moshi supplies one child adapter per property at
 * construction. fromJson matches keys in any order into local variables and builds the request
 * only after the object closes. toJson writes both keys in a fixed order.
 */
package com.fendavo.data.remote.request

import androidx.compose.runtime.internal.StabilityInferred
import com.fendavo.data.remote.response.Byte
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class ByteActivityRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ByteActivityRequest>() {
  /**
   * Position in this list is the index selectName returns, so it must line up with the when
   * branches below: 0 is activities and 1 is byte.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("activities", "byte")

  private val activitiesAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
  		String::class.java), emptySet(), "activities")

  private val byteAdapter: JsonAdapter<Byte> = moshi.adapter(Byte::class.java, emptySet(), "byte")

  override fun toString(): String = "GeneratedJsonAdapter(${"ByteActivityRequest"})"

  override fun fromJson(reader: JsonReader): ByteActivityRequest? {
    var activities: List<String>? = null
    var byte: Byte? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys give -1 and are skipped together with their values, and a repeated key
      // overwrites the value read earlier.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> activities = activitiesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activities",
            "activities", reader)
        1 -> byte = byteAdapter.fromJson(reader) ?: throw Util.unexpectedNull("byte", "byte", reader)
      }
    }
    reader.endObject()
    return ByteActivityRequest(
        activities = activities ?: throw Util.missingProperty("activities", "activities", reader),
        byte = byte ?: throw Util.missingProperty("byte", "byte", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value: ByteActivityRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("activities")
    activitiesAdapter.toJson(writer, value.activities)
    writer.name("byte")
    byteAdapter.toJson(writer, value.byte)
    writer.endObject()
  }
}
