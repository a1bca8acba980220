/*
 * Converts ImageStoriesResponse to and from a JSON object with the keys statusCode, message and
 * data, where data is an array of ImageStory. fromJson collects values by name into nullable
 * locals and builds the result after endObject. writeResponse writes the keys back in a fixed
 * order. The String and list adapters are fetched from Moshi once at construction and shared by
 * both directions.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ImageStoriesResponseJsonAdapter(
  moshi: Moshi,
): JsonAdapter<ImageStoriesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "message", "data")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "statusCode")
  /**
   * Asks Moshi for a List<ImageStory> adapter. Each element is then read and written by the
   * ImageStory adapter that Moshi supplies.
   */
  private val listAdapter: JsonAdapter<List<ImageStory>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      ImageStory::class.java), emptySet(), "data")
  public override fun toJson(writer: JsonWriter, value: ImageStoriesResponse?): Unit = writeResponse(writer, value)
  public override fun fromJson(reader: JsonReader): ImageStoriesResponse {
    reader.beginObject()
    var statusCode: String? = null
    var message: String? = null
    var data: List<ImageStory>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unknown name: skip it together with its value.
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> statusCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode",
            "statusCode", reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message",
            reader)
        // A JSON null throws here, while an empty array yields an empty list and passes.
        2 -> data = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
      }
    }
    reader.endObject()
    // Any of the three keys left out of the input throws here, checked in field order.
    return ImageStoriesResponse(
        statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  fun writeResponse(writer: JsonWriter, response: ImageStoriesResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("statusCode")
    stringAdapter.toJson(writer, response.statusCode)
    writer.name("message")
    stringAdapter.toJson(writer, response.message)
    writer.name("data")
    listAdapter.toJson(writer, response.data)
    writer.endObject()
  }

  /**
   * 42 matches the built string: 21 prefix characters, 20 for the class name and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(42) {
	    append("GeneratedJsonAdapter(").append("ImageStoriesResponse").append(')') }
}
