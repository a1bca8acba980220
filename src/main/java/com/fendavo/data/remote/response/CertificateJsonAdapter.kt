/*
 * Reads and writes Certificate as JSON through Moshi. fromJson collects the three fields while it
 * scans the object, skips unknown keys, and builds the value only after endObject. toJson
 * delegates to writeCertificate, which emits _id, imgUrl and awardee in that order. Errors report
 * both the Kotlin name id and the JSON key _id, so a mismatch can be traced.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CertificateJsonAdapter(moshi: Moshi) : JsonAdapter<Certificate>() {
  /**
   * selectName maps _id, imgUrl and awardee to indices 0, 1 and 2, in this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "imgUrl", "awardee")
  private val requiredStringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "id")
  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "imgUrl")

  override fun toString(): String {
    return "GeneratedJsonAdapter(Certificate)"
  }

  override fun fromJson(reader: JsonReader): Certificate {
    var awardee: String? = null
    var id: String? = null
    var imgUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = requiredStringAdapter.fromJson(reader)
          // A present but null _id is rejected here; an absent _id is caught after the loop.
          if (id == null) {
            throw Util.unexpectedNull("id", "_id", reader)
          }
        }
        1 -> imgUrl = nullableStringAdapter.fromJson(reader)
        2 -> {
          awardee = requiredStringAdapter.fromJson(reader)
          if (awardee == null) {
            throw Util.unexpectedNull("awardee", "awardee", reader)
          }
        }
      }
    }
    reader.endObject()
    // id is checked before awardee, so JSON with neither key reports only id.
    if (id == null) {
      throw Util.missingProperty("id", "_id", reader)
    } else if (awardee == null) {
      throw Util.missingProperty("awardee", "awardee", reader)
    } else {
      return Certificate(id, imgUrl, awardee)
    }
  }

  fun writeCertificate(writer: JsonWriter, value_: Certificate?) {
    // A null Certificate cannot be written directly; callers that need nulls wrap the adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    requiredStringAdapter.toJson(writer, value_.id)
    writer.name("imgUrl")
    nullableStringAdapter.toJson(writer, value_.imgUrl)
    writer.name("awardee")
    requiredStringAdapter.toJson(writer, value_.awardee)
    writer.endObject()
  }

  override fun toJson(writer: JsonWriter, value_: Certificate?) {
    writeCertificate(writer, value_)
  }
}
