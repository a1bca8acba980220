/*
 * Converts ActiveEventsData to and from JSON with Moshi, handing each field to a child adapter
 * built once in the constructor. fromJson matches keys against a fixed option list and collects
 * values into local nullable variables. It then builds the object, throwing when a required field
 * is absent or null. toJson writes all five keys in a fixed order.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.fendavo.data.remote.response.common.Information
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class ActiveEventsDataJsonAdapter(moshi: Moshi) : JsonAdapter<ActiveEventsData>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches below
   * depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "info", "update", "ctaLink",
      "registered")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val listOfInformationAdapter: JsonAdapter<List<Information>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Information::class.java),
      emptySet(), "info")

  /**
   * Uses the boxed Boolean type and serves both update and registered.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "update")

  private val cTALinkAdapter: JsonAdapter<CTALink> = moshi.adapter(CTALink::class.java,
      emptySet(), "ctaLink")

  override fun fromJson(reader: JsonReader): ActiveEventsData {
    var id: String? = null
    var info: List<Information>? = null
    var update: Boolean? = null
    var ctaLink: CTALink? = null
    var registered: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value replaces the earlier one.
      when (reader.selectName(options)) {
        0 ->
            id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id",
                reader)
        1 ->
            info = listOfInformationAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("info", "info", reader)
        2 ->
            update = booleanAdapter.fromJson(reader)
        3 ->
            ctaLink = cTALinkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ctaLink",
                "ctaLink", reader)
        4 ->
            registered = booleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object with _id, info and ctaLink but no update or registered yields those
    // two as null, while a missing ctaLink throws.
    return ActiveEventsData(
        id = id ?: throw Util.missingProperty("id", "_id", reader),
        info = info ?: throw Util.missingProperty("info", "info", reader),
        update = update,
        ctaLink = ctaLink ?: throw Util.missingProperty("ctaLink", "ctaLink", reader),
        registered = registered
    )
  }

  override fun toJson(writer: JsonWriter, value: ActiveEventsData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, value.id)
    writer.name("info")
    listOfInformationAdapter.toJson(writer, value.info)
    writer.name("update")
    booleanAdapter.toJson(writer, value.update)
    writer.name("ctaLink")
    cTALinkAdapter.toJson(writer, value.ctaLink)
    writer.name("registered")
    booleanAdapter.toJson(writer, value.registered)
    writer.endObject()
  }

  /**
   * The capacity 38 is the exact length of the resulting text: 21 for the prefix, 16 for the class
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ActiveEventsData").append(')') }
}
