/*
 * Converts PincodeData to and from a JSON object by hand. fromJson reads keys in any order into
 * nullable locals and builds the object only once all four are present. toJson writes the same
 * four keys in a fixed order. The name table and the delegate adapters are built once per Moshi
 * instance and shared by both directions.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * ```
 * class PincodeData(
 *   val pincode: String,
 *   val state: String,
 *   val district: String,
 *   val localities: List<Locality>,
 * )
 * ```
 */
@Suppress("DEPRECATION")
internal class PincodeDataJsonAdapter(moshi: Moshi) : JsonAdapter<PincodeData>() {
  /**
   * The indexes here must match the when branches in fromJson, so reordering one without the other
   * sends values to the wrong field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pincode","state",
      "district","localities")

  /**
   * One String adapter serves pincode, state and district.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "pincode")

  private val localitiesAdapter: JsonAdapter<List<Locality>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Locality::class.java), emptySet(),
      "localities")

  override fun fromJson(reader: JsonReader): PincodeData {
    reader.beginObject()

    var pincode: String? = null
    var state: String? = null
    var district: String? = null
    var localities: List<Locality>? = null
    while (reader.hasNext()) {
      // An explicit JSON null fails at once, and a repeated key overwrites the earlier value, so
      // the last one wins.
      when (reader.selectName(options)) {
        0 -> pincode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pincode",
            "pincode", reader)
        1 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
            reader)
        2 -> district = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("district",
            "district", reader)
        3 -> localities = localitiesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "localities", "localities", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value keeps the reader aligned, so extra server fields do not break
          // decoding.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared fails here, after the whole object has been consumed.
    return PincodeData(
        pincode = pincode ?: throw Util.missingProperty("pincode", "pincode", reader),
        state = state ?: throw Util.missingProperty("state", "state", reader),
        district = district ?: throw Util.missingProperty("district", "district", reader),
        localities = localities ?: throw Util.missingProperty("localities", "localities", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PincodeData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pincode")
    stringAdapter.toJson(writer, value_.pincode)
    writer.name("state")
    stringAdapter.toJson(writer, value_.state)
    writer.name("district")
    stringAdapter.toJson(writer, value_.district)
    writer.name("localities")
    localitiesAdapter.toJson(writer, value_.localities)
    writer.endObject()
  }

  /**
   * The capacity of 33 is exact: 21 characters for "GeneratedJsonAdapter(", 11 for "PincodeData"
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("PincodeData").append(')')
  }
}
