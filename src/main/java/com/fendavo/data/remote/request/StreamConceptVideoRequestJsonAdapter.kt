/*
 * Reads and writes StreamConceptVideoRequest as a flat JSON object of four strings. fromJson
 * collects each field into a nullable local while looping over names, so keys may arrive in any
 * order. Only after endObject does it check that all four were seen. toJson emits the keys in a
 * fixed order: curriculumId, streamId, taskId, id.
 */
package com.fendavo.data.remote.request

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
public class StreamConceptVideoRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StreamConceptVideoRequest>() {
  /**
   * Entry order fixes the indexes that selectName returns, from 0 for curriculumId through 3 for
   * id, matching the when branches below.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("curriculumId", "streamId", "taskId", "id")

  /**
   * One String adapter serves all four properties, since none of them is nullable.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "curriculumId")

  /**
   * Capacity 47 equals 21 prefix characters, 25 for the class name and one for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("StreamConceptVideoRequest").append(')') }

  public override fun fromJson(reader: JsonReader): StreamConceptVideoRequest {
    var curriculumId: String? = null
    var streamId: String? = null
    var taskId: String? = null
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> curriculumId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("curriculumId", "curriculumId", reader)
        1 -> streamId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("streamId", "streamId", reader)
        2 -> taskId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("taskId", "taskId", reader)
        3 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader aligned, so extra server fields
          // such as {"extra":[1,2]} are ignored without error.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in argument order, so when both taskId and id are absent the error names
    // taskId.
    return StreamConceptVideoRequest(
        curriculumId = curriculumId ?: throw Util.missingProperty("curriculumId", "curriculumId",
            reader),
        streamId = streamId ?: throw Util.missingProperty("streamId", "streamId", reader),
        taskId = taskId ?: throw Util.missingProperty("taskId", "taskId", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: StreamConceptVideoRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("curriculumId")
    stringAdapter.toJson(writer, value_.curriculumId)
    writer.name("streamId")
    stringAdapter.toJson(writer, value_.streamId)
    writer.name("taskId")
    stringAdapter.toJson(writer, value_.taskId)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
