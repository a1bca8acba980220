/*
 * Reads and writes VideoOtpBody as a JSON object with "key" and "encryptionToken". On reading,
 * both must be present and non-null; toJson writes them in that order.
 */
package com.fendavo.data.remote.request

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class VideoOtpBodyJsonAdapter(moshi: Moshi) : JsonAdapter<VideoOtpBody>() {
  /**
   * Index 0 selects "key" and index 1 selects "encryptionToken". Reordering this list without
   * reordering the branches in fromJson would swap the two values.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "encryptionToken")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "key")

  override fun fromJson(reader: JsonReader): VideoOtpBody {
    reader.beginObject()
    var key: String? = null
    var encryptionToken: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unknown name, skip it.
        -1 -> {
          // Calling skipName alone would leave the unknown value to be read as the next name, so
          // both calls are needed to step past the whole pair.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
        }
        1 -> {
          encryptionToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("encryptionToken",
              "encryptionToken", reader)
        }
      }
    }
    reader.endObject()
    return VideoOtpBody(
          key = key ?: throw Util.missingProperty("key", "key", reader),
          encryptionToken = encryptionToken ?: throw Util.missingProperty("encryptionToken", "encryptionToken",
              reader)
          )
  }

  override fun toJson(writer: JsonWriter, value: VideoOtpBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value.key)
    writer.name("encryptionToken")
    stringAdapter.toJson(writer, value.encryptionToken)
    writer.endObject()
  }

  /**
   * Capacity 34 is the exact length: 21 characters of prefix, 12 for "VideoOtpBody" and one
   * closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("VideoOtpBody").append(')')
  }
}
