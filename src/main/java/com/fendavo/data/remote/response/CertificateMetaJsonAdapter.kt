/*
 * Maps CertificateMeta to and from a JSON object whose only known key is caption; any other key is
 * skipped when reading.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CertificateMetaJsonAdapter(moshi: Moshi) : JsonAdapter<CertificateMeta>() {
  private val options: JsonReader.Options = JsonReader.Options.of("caption")
  private val requiredStringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "caption")

  override fun toString(): String {
    return "GeneratedJsonAdapter(CertificateMeta)"
  }

  override fun fromJson(reader: JsonReader): CertificateMeta {
    var caption: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          caption = requiredStringAdapter.fromJson(reader)
          // "caption": null fails immediately, while a repeated caption key keeps the last value
          // read.
          if (caption == null) {
            throw Util.unexpectedNull("caption", "caption", reader)
          }
        }
      }
    }
    reader.endObject()
    // An empty object {} reaches here with caption still null and fails as a missing property.
    if (caption == null) {
      throw Util.missingProperty("caption", "caption", reader)
    }
    return CertificateMeta(caption)
  }

  fun writeCertificateMeta(writer: JsonWriter, value_: CertificateMeta?) {
    // Writing null throws, so callers needing null support wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("caption")
    requiredStringAdapter.toJson(writer, value_.caption)
    writer.endObject()
  }

  override fun toJson(writer: JsonWriter, value_: CertificateMeta?) {
    writeCertificateMeta(writer, value_)
  }
}
