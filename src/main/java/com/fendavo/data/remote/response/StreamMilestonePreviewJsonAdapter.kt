/*
 * Converts StreamMilestonePreview to and from JSON through Moshi's streaming reader and writer.
 * When reading, it matches each key against a fixed options table and reads both values with one
 * shared String adapter. Unknown keys are skipped, and the object is built only after the closing
 * brace, when both fields can be checked as present. When writing, it emits the two keys in a
 * fixed order.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "ArrayInDataClass", "REDUNDANT_PROJECTION",
    "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier",
    "UNCHECKED_CAST", "USELESS_CAST")
public class StreamMilestonePreviewJsonAdapter(moshi: Moshi) :
    JsonAdapter<StreamMilestonePreview>() {
  /**
   * The when in fromJson relies on this index order: 0 is threshold and 1 is achievement.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("threshold",
      "achievement")

  /**
   * Both fields share this adapter because both are non-null String properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "threshold")

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("StreamMilestonePreview").append(')') }

  @Suppress("UNCHECKED_CAST", "DEPRECATION")
  public override fun fromJson(reader: JsonReader): StreamMilestonePreview {
    reader.beginObject()
    var threshold: String? = null
    var achievement: String? = null
    while (reader.hasNext()) {
      // A key present with an explicit null fails at once via unexpectedNull. A key that is absent
      // is only caught after endObject via missingProperty. If a key repeats, the later value
      // overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> threshold = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("threshold",
            "threshold", reader)
        1 -> achievement = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("achievement",
            "achievement", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StreamMilestonePreview(
        threshold = threshold ?: throw Util.missingProperty("threshold", "threshold", reader),
        achievement = achievement ?: throw Util.missingProperty("achievement", "achievement", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: StreamMilestonePreview?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("threshold")
    stringAdapter.toJson(writer, value_.threshold)
    writer.name("achievement")
    stringAdapter.toJson(writer, value_.achievement)
    writer.endObject()
  }
}
