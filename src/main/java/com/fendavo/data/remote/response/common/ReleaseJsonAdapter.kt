/*
 * Reads and writes Release as a JSON object with Moshi, using separate adapters for the required
 * strings, the Long build number and the nullable publishedAt. fromJson gathers values by key
 * index into nullable locals. After the object closes, it checks that each required value arrived.
 * writeRelease emits all four keys in a fixed order.
 */
package com.fendavo.data.remote.response.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ReleaseJsonAdapter(moshi: Moshi) : JsonAdapter<Release>() {
  private val options: JsonReader.Options = JsonReader.Options.of("version", "build", "createdAt",
      "publishedAt")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "version")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "build")

  /**
   * Declared as nullable so that publishedAt can carry null without the checks applied to the
   * other keys.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "publishedAt")

  override fun toJson(writer: JsonWriter, value: Release?) {
    writeRelease(writer, value)
  }

  override fun fromJson(reader: JsonReader): Release {
    reader.beginObject()
    var version: String? = null
    var build: Long? = null
    var createdAt: String? = null
    var publishedAt: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version",
              reader)
        }
        1 -> {
          build = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("build", "build", reader)
        }
        2 -> {
          createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
              "createdAt", reader)
        }
        3 -> {
          // There is no null check here: both an explicit null and a missing key leave publishedAt
          // null, so the two cases cannot be told apart after parsing.
          publishedAt = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Release(
        version = version ?: throw Util.missingProperty("version", "version", reader),
        build = build ?: throw Util.missingProperty("build", "build", reader),
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
        publishedAt = publishedAt
    )
  }

  public fun writeRelease(writer: JsonWriter, value_: Release?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("version")
    stringAdapter.toJson(writer, value_.version)
    writer.name("build")
    longAdapter.toJson(writer, value_.build)
    writer.name("createdAt")
    stringAdapter.toJson(writer, value_.createdAt)
    writer.name("publishedAt")
    // publishedAt is written even when it is null, with the null passed to the nullable adapter.
    nullableStringAdapter.toJson(writer, value_.publishedAt)
    writer.endObject()
  }

  /**
   * 29 is the result's length: 21 for the prefix, 7 for Release and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Release").append(')') }
}
