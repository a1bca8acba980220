/*
 * Converts CurrentDate to and from a JSON object with one key. It reads date with a String adapter
 * taken from Moshi and skips any other keys.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * data class CurrentDate(
 *   @Json(name = "date") val date: String
 *  )
 * ```
 */
class CurrentDateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CurrentDate>() {
  private val options: Options = Options.of("date")
  
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "date")
  
  public override fun toJson(writer: JsonWriter, value_: CurrentDate?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    stringAdapter.toJson(writer, value_.date)
    writer.endObject()
  }
  
  public override fun fromJson(reader: JsonReader): CurrentDate {
    var date: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The date text is kept exactly as it arrives; no parsing or format check happens here.
        0 -> date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object such as {} or {"time":"x"} reaches this point with date still null, so
    // missingProperty is thrown.
    return CurrentDate(
      date = date ?: throw Util.missingProperty("date", "date", reader)
    )
  }
  
  /**
   * 33 is the 21-character prefix, plus 11 characters for CurrentDate, plus the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("CurrentDate").append(')')
  }
}
