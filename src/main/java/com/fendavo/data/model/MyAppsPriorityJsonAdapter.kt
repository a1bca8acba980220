/*
 * Converts MyAppsPriority to and from a JSON object with the keys sectionName and priority. The
 * constructor gets one delegate adapter per field type from the supplied Moshi instance, and
 * fromJson and toJson pass each field value through that delegate. Reading skips unknown keys but
 * requires both known ones, and writing emits both keys in a fixed order.
 */
package com.fendavo.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class MyAppsPriorityJsonAdapter(moshi: Moshi) : JsonAdapter<MyAppsPriority>() {
  /**
   * Index order matters: selectName returns 0 for sectionName and 1 for priority, and the when
   * branches in fromJson match on exactly those numbers.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sectionName", "priority")

  private val sectionNameAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "sectionName")

  private val priorityAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
      "priority")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("MyAppsPriority").append(')')
  }

  public override fun fromJson(reader: JsonReader): MyAppsPriority {
    var sectionName: String? = null
    var priority: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key appears twice, its last value is kept. A key that is present but holds null
        // fails here with unexpectedNull, while an absent key fails later with missingProperty.
        0 -> sectionName = sectionNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sectionName", "sectionName", reader)
        1 -> priority = priorityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priority", "priority", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MyAppsPriority(
        sectionName = sectionName ?: throw Util.missingProperty("sectionName", "sectionName", reader),
        priority = priority ?: throw Util.missingProperty("priority", "priority", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MyAppsPriority?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sectionName")
    sectionNameAdapter.toJson(writer, value_.sectionName)
    writer.name("priority")
    priorityAdapter.toJson(writer, value_.priority)
    writer.endObject()
  }
}
