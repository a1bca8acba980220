/*
 * Converts Data to and from a JSON object with the keys batch, isBlocked and isPaid, using Moshi.
 * Both directions hand each value to an adapter fetched once from the Moshi instance at
 * construction, and the two booleans share one adapter. Reading needs all three keys and rejects
 * null for any of them, while unknown keys are skipped.
 */
package com.fendavo.data.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Data>() {
  /**
   * selectName returns a key's position in this list, so this order must match the 0, 1 and 2
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("batch", "isBlocked", "isPaid")

  private val batchAdapter: JsonAdapter<Batch> = moshi.adapter(Batch::class.java, emptySet(),
      "batch")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isBlocked")

  override fun toJson(writer: JsonWriter, value: Data?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("batch")
    batchAdapter.toJson(writer, value.batch)
    writer.name("isBlocked")
    booleanAdapter.toJson(writer, value.isBlocked)
    writer.name("isPaid")
    booleanAdapter.toJson(writer, value.isPaid)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): Data {
    reader.beginObject()
    var batch: Batch? = null
    var isBlocked: Boolean? = null
    var isPaid: Boolean? = null
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> batch = batchAdapter.fromJson(reader) ?: throw Util.unexpectedNull("batch", "batch",
            reader)
        1 -> isBlocked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isBlocked",
            "isBlocked", reader)
        2 -> isPaid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPaid",
            "isPaid", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The fields are checked only after the whole object has been read, so a missing key fails
    // here and not inside the loop.
    return Data(
        batch = batch ?: throw Util.missingProperty("batch", "batch", reader),
        isBlocked = isBlocked ?: throw Util.missingProperty("isBlocked", "isBlocked", reader),
        isPaid = isPaid ?: throw Util.missingProperty("isPaid", "isPaid", reader)
    )
  }

  /**
   * Capacity 26 is the exact result length: 21 characters for the prefix, 4 for Data and 1 for the
   * bracket.
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Data").append(')') }
}
