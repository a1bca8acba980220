/*
 * Reads and writes CountryStates as a JSON object with one states array, handing each element to
 * the Region adapter that Moshi supplies. Other keys are skipped. A missing or null states value
 * throws instead of giving an empty list.
 */
package com.fendavo.data.remote.response

import com.fendavo.data.model.Region
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("ClassName", "RedundantVisibilityModifier", "SpellCheckingInspection",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "LocalVariableName", "LocalVariableName",
    "RemoveExplicitTypeArguments", "PropertyName", "unused", "RedundantSuppression",
    "USELESS_CAST")
public class CountryStatesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CountryStates>() {
  private val options: JsonReader.Options = JsonReader.Options.of("states")

  /**
   * Built from a List<Region> parameterized type, so each element is decoded by whatever adapter
   * Moshi has for Region.
   */
  private val listOfRegionsAdapter: JsonAdapter<List<Region>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Region::class.java), emptySet(),
      "states")

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("CountryStates").append(')') }

  public override fun fromJson(reader: JsonReader): CountryStates {
    var states: List<Region>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null throws unexpectedNull here, while an empty array [] is accepted and
            // gives an empty list.
            states = listOfRegionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("states",
                "states", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If states never appeared, the whole object is still read first, and the call then fails with
    // missingProperty.
    return CountryStates(
        states = states ?: throw Util.missingProperty("states", "states", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CountryStates?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("states")
    listOfRegionsAdapter.toJson(writer, value_.states)
    writer.endObject()
  }
}
