/*
 * Converts a VelmeVoProgressRequest to and from a JSON object with four required keys: "_id",
 * "completed", "score" and "code". Each property has its own child adapter from Moshi, and the
 * "code" value is a nested object passed to the adapter Moshi returns for CodeRequest. fromJson
 * reads the keys in any order and builds the request after the object closes, while toJson writes
 * them in a fixed order.
 */
package com.fendavo.data.remote.request

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class VelmeVoProgressRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VelmeVoProgressRequest>() {
  /**
   * The options hold JSON names, not Kotlin names, so "_id" here feeds lessonId at index 0,
   * matching the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "completed", "score", "code")

  private val lessonIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "lessonId")

  private val completedAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "completed")

  /**
   * Long::class.java is the primitive long type, so a score such as 1.5 is rejected by Moshi's
   * long adapter rather than truncated.
   */
  private val scoreAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "score")

  private val codeRequestAdapter: JsonAdapter<CodeRequest> = moshi.adapter(CodeRequest::class.java,
      emptySet(), "codeRequest")

  override fun toString(): String = "GeneratedJsonAdapter(${"VelmeVoProgressRequest"})"

  override fun fromJson(reader: JsonReader): VelmeVoProgressRequest? {
    var lessonId: String? = null
    var completed: Boolean? = null
    var score: Long? = null
    var codeRequest: CodeRequest? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // Error messages pair the Kotlin name with the JSON key, so an explicit null "_id" is
        // reported as lessonId at "_id".
        0 -> lessonId = lessonIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lessonId", "_id",
            reader)
        1 -> completed = completedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("completed", "completed",
            reader)
        2 -> score = scoreAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "score", reader)
        3 -> codeRequest = codeRequestAdapter.fromJson(reader) ?: throw Util.unexpectedNull("codeRequest",
            "code", reader)
      }
    }
    reader.endObject()
    // All four keys are required, and any key left unset after the loop throws missingProperty,
    // checked in declaration order.
    return VelmeVoProgressRequest(
        lessonId = lessonId ?: throw Util.missingProperty("lessonId", "_id", reader),
        completed = completed ?: throw Util.missingProperty("completed", "completed", reader),
        score = score ?: throw Util.missingProperty("score", "score", reader),
        codeRequest = codeRequest ?: throw Util.missingProperty("codeRequest", "code", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value: VelmeVoProgressRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    lessonIdAdapter.toJson(writer, value.lessonId)
    writer.name("completed")
    completedAdapter.toJson(writer, value.completed)
    writer.name("score")
    scoreAdapter.toJson(writer, value.score)
    writer.name("code")
    codeRequestAdapter.toJson(writer, value.codeRequest)
    writer.endObject()
  }
}
