/*
 * Converts CompetitionPrize to and from JSON through one table of key names and adapters got from
 * Moshi. fromJson loops over the object and keeps each matched value in a nullable local. Once the
 * object ends, it builds the data class and throws if category was null or never seen. toJson
 * always writes all three keys in the same fixed order, including null text or extra.
 */
package com.fendavo.data.remote.response.common

import com.fendavo.utils.common.CompetitionPrizeType

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.`internal`.Util

public class CompetitionPrizeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CompetitionPrize>() {
  /**
   * The position of each name here is the index that selectName returns, so the when branches 0 to
   * 2 in fromJson must follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("category", "text", "extra")

  private val categoryAdapter: JsonAdapter<CompetitionPrizeType> =
      moshi.adapter(CompetitionPrizeType::class.java, emptySet(), "category")

  /**
   * One String adapter serves both text and extra because both are nullable strings, so a JSON
   * null gives a null field rather than an error.
   */
  private val textAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")

  public override fun fromJson(reader: JsonReader): CompetitionPrize {
    var category: CompetitionPrizeType? = null
    var text: String? = null
    var extra: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for category fails here, while a missing key fails only at construction
        // below.
        0 -> category = categoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category",
            "category", reader)
        1 -> text = textAdapter.fromJson(reader)
        2 -> extra = textAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return CompetitionPrize(
        category = category ?: throw Util.missingProperty("category", "category", reader)
        , text = text
        , extra = extra
        )
  }

  /**
   * A null value_ is rejected, because this adapter only writes real objects.
   */
  public override fun toJson(writer: JsonWriter, value_: CompetitionPrize?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category")
    categoryAdapter.toJson(writer, value_.category)
    writer.name("text")
    textAdapter.toJson(writer, value_.text)
    writer.name("extra")
    textAdapter.toJson(writer, value_.extra)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CompetitionPrize").append(')')
      }
}
