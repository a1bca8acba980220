/*
 * Converts a CompletedQuiz to and from a JSON object with the keys "category" and "options". The
 * string and the Choice list go through adapters that Moshi resolves once in the constructor.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class CompletedQuizJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CompletedQuiz>() {
  /**
   * This name table is unrelated to the CompletedQuiz options property. It only lets selectName
   * map "category" to 0 and "options" to 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("category", "options")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "category")

  private val optionsAdapter: JsonAdapter<List<Choice>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Choice::class.java), emptySet(),
      "options")

  /**
   * Capacity 35 is the result's exact length: 21 for the prefix, 13 for the class name and 1 for
   * the bracket.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("CompletedQuiz").append(')') }

  override fun fromJson(reader: JsonReader): CompletedQuiz {
    var category: String? = null
    // The trailing underscore keeps this local apart from the options name table above, and the
    // error messages below report it as "options_".
    var options_: List<Choice>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category",
            "category", reader)
        1 -> options_ = optionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("options_",
            "options", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Either key missing throws here, after the whole object is consumed. An empty array is
    // accepted as an empty list.
    return CompletedQuiz(
        category = category ?: throw Util.missingProperty("category", "category", reader),
        options = options_ ?: throw Util.missingProperty("options_", "options", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CompletedQuiz?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category")
    stringAdapter.toJson(writer, value.category)
    writer.name("options")
    optionsAdapter.toJson(writer, value.options)
    writer.endObject()
  }
}
