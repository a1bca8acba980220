/*
 * Reads and writes Batch as a JSON object. Unlike the response adapter, no field is required: an
 * absent key and an explicit null both leave the property null, and unknown keys are skipped. Two
 * delegate adapters serve all five fields. One is shared by the three string fields and the other
 * by the two boolean fields. toJson writes the keys in a fixed order.
 */
package com.fendavo.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BatchJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Batch>() {
  /**
   * Indices 0 to 4 follow this order and pick the branch in fromJson, so the names and the
   * branches must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id",
      "isAiPersonalisationEnabled", "isPathshala", "masterBatchId", "name")

  private val idAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * javaObjectType gives the boxed Boolean, so a JSON null can be read into a nullable field
   * instead of the primitive type.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isAiPersonalisationEnabled")

  override fun fromJson(reader: JsonReader): Batch = reader.run {
    beginObject()
    var id: String? = null
    var isAiPersonalisationEnabled: Boolean? = null
    var isPathshala: Boolean? = null
    var masterBatchId: String? = null
    var name: String? = null
    while (hasNext()) {
      when (selectName(options)) {
        // If a key repeats in one object, the later value overwrites the earlier one.
        0 -> id = idAdapter.fromJson(reader)

        1 -> isAiPersonalisationEnabled = booleanAdapter.fromJson(reader)

        2 -> isPathshala = booleanAdapter.fromJson(reader)

        3 -> masterBatchId = idAdapter.fromJson(reader)

        4 -> name = idAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    endObject()
    return Batch(
        id,
        isAiPersonalisationEnabled,
        isPathshala,
        masterBatchId,
        name
    )
  }

  override fun toJson(writer: JsonWriter, value_: Batch?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.run {
      beginObject()
      name("_id")
      idAdapter.toJson(writer, value_.id)
      name("isAiPersonalisationEnabled")
      booleanAdapter.toJson(writer, value_.isAiPersonalisationEnabled)
      name("isPathshala")
      booleanAdapter.toJson(writer, value_.isPathshala)
      name("masterBatchId")
      idAdapter.toJson(writer, value_.masterBatchId)
      name("name")
      idAdapter.toJson(writer, value_.name)
      endObject()
    }
  }

  override fun toString(): String = buildString(27) {
    append("GeneratedJsonAdapter(").append("Batch").append(')')
  }
}
