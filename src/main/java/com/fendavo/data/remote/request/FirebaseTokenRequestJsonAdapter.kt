/*
 * Converts FirebaseTokenRequest to and from a one-key JSON object, mapping the Kotlin property
 * type to the JSON key firebaseToken. fromJson reads until the object ends and requires the key to
 * be present and non-null. toJson writes the value back under the same key.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FirebaseTokenRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<FirebaseTokenRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("firebaseToken")

  private val firebaseTokenAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "type")

  override fun fromJson(reader: JsonReader): FirebaseTokenRequest {
    var firebaseToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Error messages give both the property name (type) and the JSON key (firebaseToken), so a
        // failure can be traced from either side.
        0 -> firebaseToken = firebaseTokenAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("type", "firebaseToken", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FirebaseTokenRequest(
        type = firebaseToken ?: throw Util.missingProperty("type", "firebaseToken",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FirebaseTokenRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("firebaseToken")
    firebaseTokenAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  /**
   * The capacity 42 is the exact length of the result: a 21-character prefix, the 20-character
   * class name and one closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("FirebaseTokenRequest").append(')') }
}
