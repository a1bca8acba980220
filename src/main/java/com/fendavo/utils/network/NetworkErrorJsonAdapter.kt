/*
 * Reads and writes NetworkError as JSON through Moshi. fromJson walks the object and fills status,
 * statusCode and message, clearing one bit of a mask for each field it finds. If all three were
 * present, it calls the plain constructor. Otherwise it calls the defaults constructor, found by
 * reflection and cached in constructorRef, and passes the mask so the missing fields take their
 * Kotlin defaults. toJson always writes all three fields in a fixed order.
 */
package com.fendavo.utils.network

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class NetworkErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkError>() {
  /**
   * Volatile lets other threads see the cached constructor once it is found; threads that race may
   * each look it up once.
   */
  @Volatile
  private var constructorRef: Constructor<NetworkError>? = null

  /**
   * The indices 0, 1 and 2 returned by selectName match the when branches in fromJson, so the two
   * must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status",
      "statusCode", "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "statusCode")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("NetworkError").append(')')
  }

  override fun fromJson(reader: JsonReader): NetworkError {
    var status: Int = 0
    var statusCode: String? = null
    var message: String? = null
    // Every bit starts set; bit 0 is status, bit 1 is statusCode and bit 2 is message, and a bit
    // is cleared when its key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here rather than falling back to the default; only an
          // absent key gets the default.
          status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          statusCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode",
              "statusCode", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
              "message", reader)
          mask0 = mask0 and 0x4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their values are skipped, so extra server fields do not break
          // parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If all three keys were seen, then -1 & ~1 & ~2 & ~4 = -8. If message is missing, the mask is
    // -4 with bit 2 still set, and the defaults path runs.
    if (mask0 == -0x8) {
      return NetworkError(
        status = status,
        statusCode = statusCode as String,
        message = message as String
      )
    }
    // Some properties were absent: use the synthetic constructor so their defaults apply.
    val localConstructor: Constructor<NetworkError> = this.constructorRef
        ?: NetworkError::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Placeholders for absent fields, such as status 0 or a null string, are ignored because the
    // set mask bits make the constructor use the defaults.
    return localConstructor.newInstance(
      status,
      statusCode,
      message,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkError?) {
    // A null value throws; nullable values need this adapter wrapped with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("statusCode")
    stringAdapter.toJson(writer, value_.statusCode)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
