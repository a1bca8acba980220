/*
 * Converts a FirebasePhoneLoginRequest to and from a JSON object with four keys, using Moshi's
 * streaming reader and writer. fromJson stores each key it finds in a local variable. After the
 * object closes, it checks that both required strings arrived and only then builds the request.
 * toJson writes all four keys in a fixed order. One non-null String adapter serves both
 * firebaseUid and firebaseToken, and one nullable adapter serves both referralData and branchData.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FirebasePhoneLoginRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<FirebasePhoneLoginRequest>() {
  /**
   * selectName returns the position of a matched key in this list, so the branch numbers in
   * fromJson must follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("firebaseUid", "firebaseToken",
      "referralData", "branchData")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "firebaseUid")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "referralData")

  /**
   * If a key repeats in the input, the later value overwrites the earlier one. An explicit null
   * for firebaseUid or firebaseToken throws at once, but a missing key throws only after
   * endObject. referralData and branchData stay null when they are absent or null.
   */
  override fun fromJson(reader: JsonReader): FirebasePhoneLoginRequest {
    var firebaseUid: String? = null
    var firebaseToken: String? = null
    var referralData: String? = null
    var branchData: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> firebaseUid = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("firebaseUid", "firebaseUid", reader)
        1 -> firebaseToken = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("firebaseToken", "firebaseToken", reader)
        2 -> referralData = nullableStringAdapter.fromJson(reader)
        3 -> branchData = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FirebasePhoneLoginRequest(
        firebaseUid = firebaseUid ?: throw Util.missingProperty("firebaseUid", "firebaseUid",
            reader),
        firebaseToken = firebaseToken ?: throw Util.missingProperty("firebaseToken",
            "firebaseToken", reader),
        referralData = referralData,
        branchData = branchData
    )
  }

  override fun toJson(writer: JsonWriter, value: FirebasePhoneLoginRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("firebaseUid")
    stringAdapter.toJson(writer, value.firebaseUid)
    writer.name("firebaseToken")
    stringAdapter.toJson(writer, value.firebaseToken)
    writer.name("referralData")
    nullableStringAdapter.toJson(writer, value.referralData)
    writer.name("branchData")
    nullableStringAdapter.toJson(writer, value.branchData)
    writer.endObject()
  }

  /**
   * The capacity 47 is the exact length of the result: a 21-character prefix, the 25-character
   * class name and one closing parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("FirebasePhoneLoginRequest").append(')') }
}
