/*
 * Reads and writes SignedCookieData, mapping the hyphenated CloudFront-* JSON keys to the policy,
 * key and signature fields. Unlike the other adapters here, fromJson applies no null or
 * missing-key checks. Every field starts null and keeps whatever the shared String adapter
 * returns, so an empty object yields all three as null. toJson writes all three keys in a fixed
 * order, whatever their values.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SignedCookieDataJsonAdapter(moshi: Moshi) : JsonAdapter<SignedCookieData>() {
  /**
   * Indexes 0, 1 and 2 match the when branches for policy, key and signature.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("CloudFront-Policy", "CloudFront-Key-Pair-Id",
      "CloudFront-Signature")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "policy")

  /**
   * 38 is the length of "GeneratedJsonAdapter(SignedCookieData)".
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SignedCookieData").append(')') }

  override fun fromJson(reader: JsonReader): SignedCookieData {
    var policy: String? = null
    var key: String? = null
    var signature: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> policy = stringAdapter.fromJson(reader)
        1 -> key = stringAdapter.fromJson(reader)
        2 -> signature = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SignedCookieData(
        policy = policy,
        key = key,
        signature = signature
    )
  }

  override fun toJson(writer: JsonWriter, value: SignedCookieData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("CloudFront-Policy")
    stringAdapter.toJson(writer, value.policy)
    writer.name("CloudFront-Key-Pair-Id")
    stringAdapter.toJson(writer, value.key)
    writer.name("CloudFront-Signature")
    stringAdapter.toJson(writer, value.signature)
    writer.endObject()
  }
}
