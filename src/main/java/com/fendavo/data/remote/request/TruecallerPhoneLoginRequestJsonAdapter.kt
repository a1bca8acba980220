/*
 * Serializes TruecallerPhoneLoginRequest with two string adapters, one rejecting null and one
 * allowing it. fromJson loops over the object's keys and sends the three required ones through the
 * strict adapter and the two optional ones through the lenient one. After endObject it throws if
 * any required key was absent, while missing optional keys leave their fields null. toJson always
 * names all five keys in declaration order.
 */
package com.fendavo.data.remote.request

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
public class TruecallerPhoneLoginRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TruecallerPhoneLoginRequest>() {
  /**
   * Index positions: 0 payload, 1 signature, 2 signatureAlgorithm, 3 referralData, 4 branchData.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("payload", "signature", "signatureAlgorithm", "referralData",
      "branchData")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "payload")

  /**
   * Same String lookup as stringAdapter, but typed String? so its null results are assigned
   * directly instead of raising an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "referralData")

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("TruecallerPhoneLoginRequest").append(')') }

  public override fun fromJson(reader: JsonReader): TruecallerPhoneLoginRequest {
    var payload: String? = null
    var signature: String? = null
    var signatureAlgorithm: String? = null
    var referralData: String? = null
    var branchData: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> payload = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("payload", "payload", reader)
        1 -> signature = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("signature", "signature", reader)
        2 -> signatureAlgorithm = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("signatureAlgorithm", "signatureAlgorithm", reader)
        // An explicit JSON null and a missing key both leave referralData null, so the two cases
        // cannot be told apart after parsing.
        3 -> referralData = nullableStringAdapter.fromJson(reader)
        4 -> branchData = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TruecallerPhoneLoginRequest(
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader),
        signature = signature ?: throw Util.missingProperty("signature", "signature", reader),
        signatureAlgorithm = signatureAlgorithm ?: throw Util.missingProperty("signatureAlgorithm",
            "signatureAlgorithm", reader),
        referralData = referralData,
        branchData = branchData
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TruecallerPhoneLoginRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payload")
    stringAdapter.toJson(writer, value_.payload)
    writer.name("signature")
    stringAdapter.toJson(writer, value_.signature)
    writer.name("signatureAlgorithm")
    stringAdapter.toJson(writer, value_.signatureAlgorithm)
    writer.name("referralData")
    // A null referralData is passed on as a JSON null; whether the key then appears in the output
    // depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.referralData)
    writer.name("branchData")
    nullableStringAdapter.toJson(writer, value_.branchData)
    writer.endObject()
  }
}
